package unnamed;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;

/**
 * Stateless static helpers for picking images from the gallery.
 */
public final class PictureSelectorHelper {

    public static PictureSelectionModel openImageGallery(PictureSelector selector, boolean displayCamera) {
        return AppUiHelpers.openImageGallery(selector, displayCamera);
    }

    /**
     * The picked images are compressed before the result reaches onActivityResult.
     */
    public static void startForResult(PictureSelectionModel model, int requestCode) {
        AppUiHelpers.compressAndForResult(model, requestCode);
    }
}
