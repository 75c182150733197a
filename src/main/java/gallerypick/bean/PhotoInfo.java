/*
 * Holds a photo's name, path and time, with equality and hashing based only on the path, ignoring
 * case.
 */
package gallerypick.bean;

public class PhotoInfo {
	public String name;
	public String path;
	public long time;

	public PhotoInfo(String path, String name, long time) {
		this.path = path;
		this.name = name;
		this.time = time;
	}

	@Override
	public String toString() {
		return "PhotoInfo{" +
				"name='" + name + '\'' +
				", path='" + path + '\'' +
				", time=" + time +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		try {
			PhotoInfo other = (PhotoInfo) o;
			return this.path.equalsIgnoreCase(other.path);
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		// Reached only when o is not a PhotoInfo; reference equality then decides.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		if (path == null) {
			return 0;
		}
		int h = 0;
		for (int i = 0; i < path.length(); i++) {
			// Folding each char through upper then lower case, as case-insensitive comparison
			// does, gives paths that differ only in case the same hash.
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
		}
		return h;
	}
}
