// Stand-in for droidninja.filepicker.FilePickerBuilder (droidninja FilePicker, not served): opens
// FilePickerActivity, which hands on to the system's document picker; the result comes back to the
// activity with request code 234 and the picked files' paths under "SELECTED_DOCS".
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

public class FilePickerBuilder {
    private int maxCount = 9;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public void pickFile(Activity context) {
        context.startActivityForResult(new Intent(context, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount), FilePickerActivity.REQUEST_CODE_DOC);
    }
}
