/*
 * Each method forwards straight to AppUiHelpers, so any change in behavior belongs there. The
 * gallery calls chain through a PictureSelectionModel: openImageGallery builds it, applyMaxSelect
 * receives it and returns the model for the next step, and forResult launches the model it is
 * handed with the given request code.
 */
package unnamed;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.norvotec.jd831.utils.ImageAddUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateless static helpers of one screen: the gallery, the time picker and the task-list refresh.
 */
public final class UiActionHelpers {

    public static PictureSelectionModel openImageGallery(PictureSelector selector, boolean displayCamera) {
        return AppUiHelpers.openImageGallery(selector, displayCamera);
    }

    /**
     * Only the remaining slots can be picked.
     */
    public static PictureSelectionModel applyMaxSelect(ImageAddUtil imageAdd, int maxNumber, PictureSelectionModel model) {
        return AppUiHelpers.limitSelection(imageAdd, maxNumber, model);
    }

    public static void forResult(PictureSelectionModel model, int requestCode) {
        AppUiHelpers.compressAndForResult(model, requestCode);
    }

    /**
     * The type array and both colors go to AppUiHelpers unchanged, with no check on the array's
     * length.
     */
    public static void showPickerTypeCancelSubmit(TimePickerBuilder builder, boolean[] type, int cancelColor, int submitColor) {
        AppUiHelpers.showPickerTypeCancelSubmit(builder, type, cancelColor, submitColor);
    }

    public static void postTaskEntity(EventBus eventBus) {
        AppUiHelpers.postTaskEntity(eventBus);
    }
}
