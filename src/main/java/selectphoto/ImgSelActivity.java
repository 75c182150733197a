/*
 * Lets the user pick device pictures and hands their paths back to the caller. The caller stores
 * an ImgSelConfig in the static field through startActivity, and onCreate closes the screen at
 * once if there is no config or no loader. Pictures come from MediaStore, merged with camera shots
 * saved in the app's shot folder. buildFolders groups them into the shared folders list, and
 * showFolder pushes one folder into the grid adapter. selectedPaths is the single selection state:
 * taps and camera results change it, and the grid adapter and the confirm button read it.
 */
package selectphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterio.shop.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import selectphoto.bean.Folder;
import selectphoto.bean.Image;

/**
 * Image selector: a grid of the device's pictures with a folder switch at the bottom and an
 * optional camera cell. Single mode returns the tapped picture at once; multi mode toggles up to
 * maxNum pictures and returns them with the title bar button. The paths come back as the
 * ArrayList&lt;String&gt; extra {@link #INTENT_RESULT} with RESULT_OK.
 */
public class ImgSelActivity extends Activity {

    public static final String INTENT_RESULT = "result";
    private static final int REQUEST_CAMERA = 1;
    /**
     * Grid column count; each cell's width is the screen width divided by it.
     */
    private static final int COLUMNS = 3;
    private static final String STATE_SHOT_PATH = "shot_path";

    /**
     * The config of the screen being opened; the loader it carries is not serializable, so it is
     * not sent in the intent.
     */
    private static ImgSelConfig config;

    private final List<Folder> folders = new ArrayList<>();
    /**
     * Shared by reference with ImageAdapter, which reads it to draw check marks; after any change
     * here that adapter needs notifyDataSetChanged.
     */
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private FolderAdapter folderAdapter;
    private TextView confirm_TV;
    private TextView folder_TV;
    private TextView empty_TV;
    private ListView folders_LV;
    /** The file the camera writes the shot to; kept across a recreate while the camera is open. */
    private String shotPath;

    /**
     * The config is stored statically before the start, so it must be set before the screen is
     * created; a second call replaces it for any later onCreate.
     */
    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        ImgSelActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a config or loader nothing can be drawn; the screen closes with no result set,
        // so the caller gets RESULT_CANCELED.
        if (config == null || config.loader == null) {
            finish();
            return;
        }
        // Restored before any camera result is delivered, so onActivityResult can still find the
        // shot after the activity was recreated.
        if (savedInstanceState != null) {
            shotPath = savedInstanceState.getString(STATE_SHOT_PATH);
        }
        setContentView(R.layout.activity_img_sel);
        initTitleBar();

        empty_TV = (TextView) findViewById(R.id.tv_img_sel_empty);
        GridView images_GV = (GridView) findViewById(R.id.gv_img_sel_images);
        images_GV.setNumColumns(COLUMNS);
        // Integer division gives the cell size: a 1080-pixel-wide screen gives 360-pixel cells.
        imageAdapter = new ImageAdapter(this, config, selectedPaths,
                getResources().getDisplayMetrics().widthPixels / COLUMNS);
        images_GV.setAdapter(imageAdapter);
        images_GV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imageAdapter.isCamera(position)) {
                    openCamera();
                } else {
                    onImageClick(imageAdapter.getItem(position));
                }
            }
        });

        folders_LV = (ListView) findViewById(R.id.lv_img_sel_folders);
        folderAdapter = new FolderAdapter(this, folders);
        folders_LV.setAdapter(folderAdapter);
        folders_LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching folders replaces the grid's contents but keeps the selection, so picks
                // made in different folders add up.
                showFolder(folders.get(position));
                folders_LV.setVisibility(View.GONE);
            }
        });
        folder_TV = (TextView) findViewById(R.id.tv_img_sel_folder);
        folder_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folders_LV.setVisibility(folders_LV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // folders.get(0) exists even with no pictures, because buildFolders always adds the
        // all-pictures folder first.
        buildFolders(loadImages());
        showFolder(folders.get(0));
    }

    private void initTitleBar() {
        // The status bar color can only be set from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(config.statusBarColor);
        }
        findViewById(R.id.rl_img_sel_title_bar).setBackgroundColor(config.titleBgColor);
        ImageView back_IV = (ImageView) findViewById(R.id.iv_img_sel_back);
        // -1 means no custom back icon, so the layout's own icon stays.
        if (config.backResId != -1) {
            back_IV.setImageResource(config.backResId);
        }
        back_IV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title_TV = (TextView) findViewById(R.id.tv_img_sel_title);
        if (!TextUtils.isEmpty(config.title)) {
            title_TV.setText(config.title);
        }
        title_TV.setTextColor(config.titleColor);
        confirm_TV = (TextView) findViewById(R.id.tv_img_sel_confirm);
        confirm_TV.setBackgroundColor(config.btnBgColor);
        confirm_TV.setTextColor(config.btnTextColor);
        confirm_TV.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        confirm_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedPaths.isEmpty()) {
                    returnResult(new ArrayList<>(selectedPaths));
                }
            }
        });
        // Runs only after confirm_TV is found; the button starts showing 0 of maxNum and disabled.
        updateConfirm();
    }

    private void updateConfirm() {
        // Filled with the selected count and maxNum, e.g. 2 and 9.
        confirm_TV.setText(getString(R.string.img_sel_confirm, selectedPaths.size(), config.maxNum));
        confirm_TV.setEnabled(!selectedPaths.isEmpty());
    }

    private void onImageClick(Image image) {
        // Single mode ends the screen with a one-path result and never touches the selection.
        if (!config.multiSelect) {
            ArrayList<String> result = new ArrayList<>();
            result.add(image.path);
            returnResult(result);
            return;
        }
        // Toggle: a selected path is removed, and a new one is added only while fewer than maxNum
        // are selected. With maxNum 9 and 9 picked, tapping a new picture shows a toast and
        // changes nothing, while tapping a picked one drops the count to 8.
        if (selectedPaths.contains(image.path)) {
            selectedPaths.remove(image.path);
        } else if (selectedPaths.size() >= config.maxNum) {
            Toast.makeText(this, getString(R.string.photo_pick_max_num, config.maxNum), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedPaths.add(image.path);
        }
        // Redraws the check marks and the count.
        imageAdapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void returnResult(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(INTENT_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private void showFolder(Folder folder) {
        folder_TV.setText(folder.name);
        // The camera cell appears only in the all-pictures folder, and only when the config asks
        // for it.
        imageAdapter.setImages(folder.images, folder.isAll && config.needCamera);
        empty_TV.setVisibility(folder.images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Pictures from MediaStore plus those shot from this screen, newest first.
     */
    private List<Image> loadImages() {
        List<Image> images = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            // Only rows with SIZE above zero are read, newest DATE_ADDED first.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists on disk are skipped.
                if (path != null && new File(path).exists()) {
                    // DATE_ADDED is in seconds. Multiplying by 1000 gives milliseconds, the unit
                    // of File.lastModified, so shots can be merged by time below.
                    Image image = new Image(path, cursor.getString(1), cursor.getLong(2) * 1000);
                    // Duplicates are found with Image.equals.
                    if (!images.contains(image)) {
                        images.add(image);
                    }
                }
            }
        } catch (RuntimeException e) {
            // no readable media store: only the pictures shot here are shown
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // listFiles returns null when the folder is missing or unreadable, hence the check.
        File[] shots = getShotDir().listFiles();
        if (shots != null) {
            for (File file : shots) {
                Image image = new Image(file.getAbsolutePath(), file.getName(), file.lastModified());
                if (file.isFile() && file.getName().endsWith(".jpg") && !images.contains(image)) {
                    int index = 0;
                    // Keeps newest-first order: with times 5000, 3000 and 1000, a shot at 4000
                    // stops at index 1 and goes between the first two.
                    while (index < images.size() && images.get(index).time > image.time) {
                        index++;
                    }
                    images.add(index, image);
                }
            }
        }
        return images;
    }

    /**
     * Folder 0 holds every picture; then one folder per directory, in order of first appearance.
     */
    private void buildFolders(List<Image> images) {
        folders.clear();
        Folder all = new Folder(true);
        all.name = getString(R.string.img_sel_all_images);
        all.path = "/";
        // A copy, so this folder's list is separate from the list passed in.
        all.images = new ArrayList<>(images);
        // The newest picture is the cover; with no pictures there is no cover.
        all.cover = images.isEmpty() ? null : images.get(0);
        folders.add(all);
        for (Image image : images) {
            File dir = new File(image.path).getParentFile();
            Folder folder = new Folder();
            // Images with no parent directory share one folder with an empty path.
            folder.path = dir == null ? "" : dir.getAbsolutePath();
            // folder 0 is skipped: its path is no directory
            int index = folders.subList(1, folders.size()).indexOf(folder);
            if (index < 0) {
                folder.name = dir == null ? "" : dir.getName();
                folder.images = new ArrayList<>();
                folder.cover = image;
                folders.add(folder);
            } else {
                // The subList index is one less than the index in folders: in [all, A, B], a match
                // on B gives 1, and folders.get(2) is B.
                folder = folders.get(index + 1);
            }
            // Each folder keeps the input's newest-first order.
            folder.images.add(image);
        }
        // FolderAdapter holds this same list, so a refresh is all it needs.
        folderAdapter.notifyDataSetChanged();
    }

    private File getShotDir() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files folder is used then.
        return dir != null ? dir : getFilesDir();
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No app can take the picture, and startActivityForResult would throw
        // ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.photo_pick_no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        // the camera writes the full picture to this file; its result carries only a thumbnail
        File shot = new File(getShotDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // Set before the camera starts, so onSaveInstanceState can save it while the camera is in
        // front.
        shotPath = shot.getAbsolutePath();
        // The camera gets a content URI from this app's FileProvider, whose authority is the
        // package name plus ".fileprovider"; the write grant lets the camera write to it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", shot));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_SHOT_PATH, shotPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled shots and a missing shot path.
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || shotPath == null) {
            return;
        }
        // File.length gives 0 for a missing or empty file, so a shot the camera did not write
        // counts as failed.
        String path = new File(shotPath).length() > 0 ? shotPath : null;
        if (path == null) {
            Toast.makeText(this, R.string.photo_pick_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!config.multiSelect) {
            ArrayList<String> result = new ArrayList<>();
            result.add(path);
            returnResult(result);
            return;
        }
        // At the limit the shot is still saved and listed, but it is not selected.
        if (selectedPaths.size() < config.maxNum) {
            selectedPaths.add(path);
        }
        // Reloads so the new shot, found in the shot folder, shows up; the view returns to the
        // all-pictures folder.
        buildFolders(loadImages());
        showFolder(folders.get(0));
        updateConfirm();
    }

    /**
     * Camera cell (when shown) and then square picture cells with a check box in multi mode.
     */
    private static class ImageAdapter extends BaseAdapter {
        private final Context context;
        private final ImgSelConfig config;
        private final List<String> selectedPaths;
        private final int cellSize;
        private final List<Image> images = new ArrayList<>();
        /**
         * Reset by each setImages call, so it follows the folder being shown.
         */
        private boolean showCamera;

        ImageAdapter(Context context, ImgSelConfig config, List<String> selectedPaths, int cellSize) {
            this.context = context;
            this.config = config;
            this.selectedPaths = selectedPaths;
            this.cellSize = cellSize;
        }

        void setImages(List<Image> list, boolean showCamera) {
            this.showCamera = showCamera;
            images.clear();
            images.addAll(list);
            notifyDataSetChanged();
        }

        boolean isCamera(int position) {
            return showCamera && position == 0;
        }

        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Image getItem(int position) {
            // Same offset as the grid: with the camera cell, position 1 reads images.get(0).
            return isCamera(position) ? null : images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep camera cells and picture cells from being recycled into each
            // other.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return isCamera(position) ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (isCamera(position)) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_pick_camera, parent, false);
                    // The size is set only when the cell is inflated; recycled cells keep it.
                    convertView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                }
                return convertView;
            }
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_pick_image, parent, false);
                convertView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            }
            Image image = getItem(position);
            config.loader.displayImage(context, image.path, (ImageView) convertView.findViewById(R.id.iv_photo_pick_image));
            CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_photo_pick_check);
            check.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
            // Set on every bind, since a recycled cell keeps its previous check state.
            check.setChecked(selectedPaths.contains(image.path));
            return convertView;
        }
    }

    /**
     * One line per folder: its name and number of pictures.
     */
    private static class FolderAdapter extends BaseAdapter {
        private final Context context;
        /**
         * The same list object as the activity's folders, so changes from buildFolders appear
         * after notifyDataSetChanged.
         */
        private final List<Folder> folders;

        FolderAdapter(Context context, List<Folder> folders) {
            this.context = context;
            this.folders = folders;
        }

        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public Folder getItem(int position) {
            return folders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_img_sel_folder, parent, false);
            }
            // The folder item layout's root view must be a TextView, because it is cast to one
            // below.
            Folder folder = getItem(position);
            ((TextView) convertView).setText(context.getString(R.string.img_sel_folder_item, folder.name, folder.images.size()));
            return convertView;
        }
    }
}
