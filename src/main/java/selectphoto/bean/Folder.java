/*
 * Holds an image folder's name, path, cover image and image list, with an isAll flag set through
 * the one-argument constructor.
 */
package selectphoto.bean;

import java.util.List;

public class Folder {
    public String name;
    public String path;
    public boolean isAll = false;
    public Image cover;
    public List<Image> images;

    public Folder() {
    }

    public Folder(boolean isAll) {
        this.isAll = isAll;
    }

    @Override
    public boolean equals(Object o) {
        try {
            Folder other = (Folder) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only when o is not a Folder; reference equality then decides.
        return super.equals(o);
    }
}
