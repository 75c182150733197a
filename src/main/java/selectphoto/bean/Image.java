/*
 * A mutable picture record whose equality and hash depend only on its path, compared
 * case-insensitively, so one file found twice counts once in sets and maps.
 */
package selectphoto.bean;

import java.util.Locale;

/**
 * One picture on the device.
 */
public class Image {
    public String path;
    public String name;
    public long time;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    /**
     * Images are equal when paths match ignoring case.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Image)) {
            return false;
        }
        Image other = (Image) o;
        // A null path never equals anything, not even this same object, and a null other.path
        // makes equalsIgnoreCase return false.
        return path != null && path.equalsIgnoreCase(other.path);
    }

    @Override
    public int hashCode() {
        // Lower-casing with the root locale gives "/A.JPG" and "/a.jpg" the same hash, matching
        // equals.
        return path == null ? 0 : path.toLowerCase(Locale.ROOT).hashCode();
    }
}
