package gallerypick.config;

import java.util.ArrayList;
import java.util.List;

import gallerypick.inter.IHandlerCallBack;
import gallerypick.inter.ImageLoader;

/**
 * Picker settings. A config stays tied to the Builder that made it: getBuilder() returns that
 * Builder, and its build() writes the changed settings back into this same config.
 */
public class GalleryConfig {

	private ImageLoader imageLoader;
	private IHandlerCallBack iHandlerCallBack;
	private List<String> pathList;
	private boolean multiSelect;
	private int maxSize;
	private boolean crop;
	private float aspectRatioX;
	private float aspectRatioY;
	private int maxWidth;
	private int maxHeight;
	private boolean isShowCamera;
	private String filePath;
	private Builder builder;

	private GalleryConfig(Builder builder) {
		apply(builder);
	}

	private void apply(Builder builder) {
		this.builder = builder;
		imageLoader = builder.imageLoader;
		iHandlerCallBack = builder.iHandlerCallBack;
		pathList = builder.pathList;
		multiSelect = builder.multiSelect;
		maxSize = builder.maxSize;
		crop = builder.crop;
		aspectRatioX = builder.aspectRatioX;
		aspectRatioY = builder.aspectRatioY;
		maxWidth = builder.maxWidth;
		maxHeight = builder.maxHeight;
		isShowCamera = builder.isShowCamera;
		filePath = builder.filePath;
	}

	public Builder getBuilder() {
		return builder;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	public IHandlerCallBack getIHandlerCallBack() {
		return iHandlerCallBack;
	}

	/**
	 * Paths shown as already selected when the picker opens.
	 */
	public List<String> getPathList() {
		return pathList;
	}

	public boolean isMultiSelect() {
		return multiSelect;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public boolean isCrop() {
		return crop;
	}

	public float getAspectRatioX() {
		return aspectRatioX;
	}

	public float getAspectRatioY() {
		return aspectRatioY;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	public boolean isShowCamera() {
		return isShowCamera;
	}

	/**
	 * Folder under external storage for camera shots and cropped pictures, e.g. "/Gallery/Pictures".
	 */
	public String getFilePath() {
		return filePath;
	}

	public static class Builder {
		private ImageLoader imageLoader;
		private IHandlerCallBack iHandlerCallBack;
		private List<String> pathList = new ArrayList<>();
		private boolean multiSelect = false;
		private int maxSize = 9;
		private boolean crop = false;
		private float aspectRatioX = 1;
		private float aspectRatioY = 1;
		private int maxWidth = 500;
		private int maxHeight = 500;
		private boolean isShowCamera = false;
		private String filePath = "/Gallery/Pictures";
		private GalleryConfig config;

		public Builder imageLoader(ImageLoader imageLoader) {
			this.imageLoader = imageLoader;
			return this;
		}

		public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
			this.iHandlerCallBack = iHandlerCallBack;
			return this;
		}

		/**
		 * Already selected paths; null counts as none.
		 */
		public Builder pathList(List<String> pathList) {
			this.pathList = pathList == null ? new ArrayList<String>() : pathList;
			return this;
		}

		/**
		 * Starts the next pick with nothing selected. The list given to pathList is left as it is.
		 */
		public Builder resetPathList() {
			this.pathList = new ArrayList<>();
			return this;
		}

		public Builder multiSelect(boolean multiSelect) {
			this.multiSelect = multiSelect;
			return this;
		}

		public Builder multiSelect(boolean multiSelect, int maxSize) {
			this.multiSelect = multiSelect;
			this.maxSize = maxSize;
			return this;
		}

		public Builder maxSize(int maxSize) {
			this.maxSize = maxSize;
			return this;
		}

		/**
		 * Crop applies to single picks only.
		 */
		public Builder crop(boolean crop) {
			this.crop = crop;
			return this;
		}

		/**
		 * @param aspectRatioX width part of the crop's aspect ratio
		 * @param aspectRatioY height part of the crop's aspect ratio
		 * @param maxWidth     the cropped picture is scaled down to at most this width
		 * @param maxHeight    and at most this height
		 */
		public Builder crop(boolean crop, float aspectRatioX, float aspectRatioY, int maxWidth, int maxHeight) {
			this.crop = crop;
			this.aspectRatioX = aspectRatioX;
			this.aspectRatioY = aspectRatioY;
			this.maxWidth = maxWidth;
			this.maxHeight = maxHeight;
			return this;
		}

		public Builder isShowCamera(boolean isShowCamera) {
			this.isShowCamera = isShowCamera;
			return this;
		}

		public Builder filePath(String filePath) {
			this.filePath = filePath;
			return this;
		}

		/**
		 * The first call makes the config; later calls update that same config and return it.
		 */
		public GalleryConfig build() {
			if (config == null) {
				config = new GalleryConfig(this);
			} else {
				config.apply(this);
			}
			return config;
		}
	}
}
