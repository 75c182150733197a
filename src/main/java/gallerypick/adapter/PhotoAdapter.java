/*
 * Feeds a GridView with square cells of cellSize pixels. When showCamera is set, position 0 is a
 * camera cell and every later position maps to the photo at position minus one. The photo list is
 * owned here and is replaced or grown through setPhotos and addPhoto, each of which refreshes the
 * grid. Check marks are read from the selection list passed in, so whoever changes that list must
 * call notifyDataSetChanged to redraw them.
 */
package gallerypick.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.jalterio.shop.R;

import java.util.ArrayList;
import java.util.List;

import gallerypick.bean.PhotoInfo;
import gallerypick.inter.ImageLoader;

/**
 * Grid of the picker: an optional camera cell first, then one square cell per photo, with a check
 * box in multi-select mode.
 */
public class PhotoAdapter extends BaseAdapter {

	private static final int TYPE_CAMERA = 0;
	private static final int TYPE_PHOTO = 1;

	private final Activity activity;
	private final ImageLoader imageLoader;
	private final boolean showCamera;
	private final boolean multiSelect;
	/**
	 * The picker's selection; read here, changed only by the picker.
	 */
	private final List<String> selectedPaths;
	private final int cellSize;
	private final List<PhotoInfo> photos = new ArrayList<>();

	public PhotoAdapter(Activity activity, ImageLoader imageLoader, boolean showCamera, boolean multiSelect,
						List<String> selectedPaths, int cellSize) {
		this.activity = activity;
		this.imageLoader = imageLoader;
		this.showCamera = showCamera;
		this.multiSelect = multiSelect;
		this.selectedPaths = selectedPaths;
		this.cellSize = cellSize;
	}

	/**
	 * A null list leaves no photos, only the camera cell if it is shown.
	 */
	public void setPhotos(List<PhotoInfo> list) {
		photos.clear();
		if (list != null) {
			photos.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * The index counts in photos, not grid positions: index 0 puts the photo right after the
	 * camera cell.
	 */
	public void addPhoto(int index, PhotoInfo photo) {
		photos.add(index, photo);
		notifyDataSetChanged();
	}

	/**
	 * Returns the adapter's own list; changes made through it appear only after
	 * notifyDataSetChanged.
	 */
	public List<PhotoInfo> getPhotos() {
		return photos;
	}

	public boolean isCamera(int position) {
		return showCamera && position == 0;
	}

	@Override
	public int getCount() {
		return photos.size() + (showCamera ? 1 : 0);
	}

	/**
	 * @return the photo, or null for the camera cell
	 */
	@Override
	public PhotoInfo getItem(int position) {
		// With the camera shown, grid position 3 reads photos.get(2); without it, photos.get(3).
		return isCamera(position) ? null : photos.get(showCamera ? position - 1 : position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types stop the recycler from handing a camera cell to a photo position or the
		// reverse.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return isCamera(position) ? TYPE_CAMERA : TYPE_PHOTO;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isCamera(position)) {
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.item_photo_pick_camera, parent, false);
				convertView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
			}
			return convertView;
		}
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_photo_pick_image, parent, false);
			convertView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.iv_photo_pick_image);
			holder.check = (CheckBox) convertView.findViewById(R.id.cb_photo_pick_check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Never null here, since camera positions returned above.
		PhotoInfo photo = getItem(position);
		// Both sizes are the cell size, so a loader that resizes when both are positive, as
		// GlideImageLoader does, loads only cell-sized bitmaps.
		imageLoader.displayImage(activity, activity, photo.path, holder.image, cellSize, cellSize);
		holder.check.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
		// Set on every bind, because a recycled cell still shows the check state of the photo it
		// held before.
		holder.check.setChecked(selectedPaths.contains(photo.path));
		return convertView;
	}

	private static class ViewHolder {
		ImageView image;
		CheckBox check;
	}
}
