/*
 * Listener that receives a list position and the Folder at it on each change.
 */
package selectphoto.common;

import selectphoto.bean.Folder;

public interface OnFolderChangeListener {
    void onChange(int position, Folder folder);
}
