/*
 * Collects static helpers that the screens call for URL building, request headers, paging
 * parameters, bundle and map filling, adapter clearing, event posting, dialog window setup, time
 * picker setup and image picking. Many methods are aliases that forward unchanged to one shared
 * body here or to StringHelper, so changing a shared body changes every alias with it. The
 * instance side implements three callback interfaces and hands each callback to a static method of
 * YwJcTwoActivity or ImageFileCompressEngine. The class has no fields, so no state carries over
 * between calls; builders and models passed in are changed in place and, where returned, handed
 * back for further chaining.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.view.recycle.XRecyclerViewAdapter;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.ui.works.ywjc.YwJcTwoActivity;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.OnRenameListener;

/**
 * Static helpers of the screens. An instance forwards the birth-date picker of YwJcTwoActivity and
 * the rename and filter callbacks of ImageFileCompressEngine's Luban compression.
 */
public final class AppUiHelpers implements OnTimeSelectListener, OnRenameListener, CompressionPredicate {

    /**
     * Passes the picked date and the View argument from the picker straight to YwJcTwoActivity;
     * nothing here reads or checks the date.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        YwJcTwoActivity.onBirthDateSelected(date, v);
    }

    /**
     * The returned string is used as the output file name.
     */
    @Override
    public String rename(String filePath) {
        // The naming scheme lives entirely in ImageFileCompressEngine, so changing output names
        // means changing it there.
        return ImageFileCompressEngine.createCompressFileName(filePath);
    }

    /**
     * The result decides, per file, whether the file is compressed or passed through as is.
     */
    @Override
    public boolean apply(String path) {
        return ImageFileCompressEngine.needsCompression(path);
    }

    /**
     * appendHostUrl and buildApiUrl both forward the same two arguments to
     * StringHelper.appendHostUrl, so they return the same string for the same input.
     */
    public static String appendHostUrl(StringBuilder sb, String path) {
        return StringHelper.appendHostUrl(sb, path);
    }

    public static String buildApiUrl(StringBuilder sb, String path) {
        return StringHelper.appendHostUrl(sb, path);
    }

    /**
     * appendHostUrlAndTwo and buildApiUrlWithQuery are the matching pair for a path with a query,
     * both going to StringHelper.appendHostUrlAndTwo.
     */
    public static String appendHostUrlAndTwo(StringBuilder sb, String path, String query) {
        return StringHelper.appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildApiUrlWithQuery(StringBuilder sb, String path, String query) {
        return StringHelper.appendHostUrlAndTwo(sb, path, query);
    }

    /**
     * value completes the plain query in sb, which is then encrypted with key.
     */
    public static String appendAndEncrypt(StringBuilder sb, String value, String key) {
        return StringHelper.appendEncrypted(sb, value, key);
    }

    /**
     * addTwoHeaders and addHeadersNewJson are aliases: both pass the two key and value pairs in
     * order to StringHelper.addTwoHeaders and return its JSONObject.
     */
    public static JSONObject addTwoHeaders(RequestParams params, String k1, String v1, String k2, String v2) {
        return StringHelper.addTwoHeaders(params, k1, v1, k2, v2);
    }

    public static JSONObject addHeadersNewJson(RequestParams params, String k1, String v1, String k2, String v2) {
        return StringHelper.addTwoHeaders(params, k1, v1, k2, v2);
    }

    /**
     * The page number and row count go with their keys to StringHelper.putTwoEntries;
     * AppProblemHelper.putTwoEntries forwards to the same method.
     */
    public static void putPaging(int page, HashMap map, String pageKey, int rows, String rowsKey) {
        StringHelper.putTwoEntries(page, map, pageKey, rows, rowsKey);
    }

    /**
     * Appends in argument order with no separator, so ("a", "b", "c", "d") leaves "abcd" at the
     * end of sb; StringBuilder appends a null argument as the text "null".
     */
    public static void appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    /**
     * Alias of appendFour.
     */
    public static void appendStrings(StringBuilder sb, String first, String second, String third, String fourth) {
        appendFour(sb, first, second, third, fourth);
    }

    /**
     * The end is exclusive: ("abcdef", 1, 3) appends "bc", then the suffix.
     */
    public static void appendSubstring(String text, int start, int end, StringBuilder sb, String suffix) {
        // substring throws StringIndexOutOfBoundsException when start is negative, end exceeds the
        // text length or start is greater than end; sb is then left unchanged, because nothing is
        // appended before that call.
        sb.append(text.substring(start, end));
        sb.append(suffix);
    }

    /**
     * Alias of appendSubstring.
     */
    public static void appendSubstringWithSuffix(String text, int start, int end, StringBuilder sb, String suffix) {
        appendSubstring(text, start, end, sb, suffix);
    }

    /**
     * Returns the builder that StringHelper.newStringBuilder makes from the two strings, for
     * callers that keep appending to it.
     */
    public static StringBuilder concatToBuilder(String first, String second) {
        return StringHelper.newStringBuilder(first, second);
    }

    public static String formatDate(String pattern, Date date) {
        return StringHelper.formatDate(pattern, date);
    }

    /**
     * The emptiness rule for both EditText and TextView comes from StringHelper; these two helpers
     * add nothing to it.
     */
    public static boolean isEditTextEmpty(EditText editText) {
        return StringHelper.isEditTextEmpty(editText);
    }

    public static boolean isTextViewEmpty(TextView textView) {
        return StringHelper.isTextViewEmpty(textView);
    }

    public static void appendAreaNameAndShow(AreaEntity entity, StringBuilder sb, TextView textView) {
        StringHelper.appendAreaName(entity, sb, textView);
    }

    public static void putTextIntoBundle(TextView textView, Bundle bundle, String key) {
        StringHelper.putTextIntoBundle(textView, bundle, key);
    }

    /**
     * Text and number go in under separate keys, so textKey and intKey must differ: with both set
     * to "k", the int replaces the string and bundle.getString("k") returns null.
     */
    public static void putTextAndInt(TextView textView, Bundle bundle, String textKey, String intKey, int value) {
        bundle.putString(textKey, textView.getText().toString());
        bundle.putInt(intKey, value);
    }

    /**
     * putBundleTextInt, putInputArgs and putTextAndTab all forward unchanged to putTextAndInt, so
     * they behave identically.
     */
    public static void putBundleTextInt(TextView textView, Bundle bundle, String textKey, String intKey, int value) {
        putTextAndInt(textView, bundle, textKey, intKey, value);
    }

    public static void putInputArgs(TextView textView, Bundle bundle, String textKey, String intKey, int value) {
        putTextAndInt(textView, bundle, textKey, intKey, value);
    }

    public static void putTextAndTab(TextView textView, Bundle bundle, String textKey, String intKey, int value) {
        putTextAndInt(textView, bundle, textKey, intKey, value);
    }

    /**
     * The text is stored as it is, untrimmed and possibly empty.
     */
    public static void putEditText(TextView textView, Map map, String key) {
        // toString() takes a String snapshot, so later edits to the view don't change the stored
        // value; with a standard Map a repeated key replaces the earlier value.
        map.put(key, textView.getText().toString());
    }

    /**
     * putEditTextValue and putText are aliases of putEditText.
     */
    public static void putEditTextValue(TextView textView, Map map, String key) {
        putEditText(textView, map, key);
    }

    public static void putText(TextView textView, Map map, String key) {
        putEditText(textView, map, key);
    }

    /**
     * The slot gets a new empty list, so the list held there before is no longer referenced.
     */
    public static void setDataEmpty(XRecyclerViewAdapter adapter, int index) {
        // index picks which data slot of the adapter is replaced; AdapterHelpers.clearData also
        // ends up here.
        adapter.setData(index, new ArrayList<>());
    }

    /**
     * clearAdapterData and clearData are aliases of setDataEmpty.
     */
    public static void clearAdapterData(XRecyclerViewAdapter adapter, int index) {
        setDataEmpty(adapter, index);
    }

    public static void clearData(XRecyclerViewAdapter adapter, int index) {
        setDataEmpty(adapter, index);
    }

    /**
     * Task lists subscribe to TaskSpListEntity and reload when it arrives.
     */
    public static void postTaskEntity(EventBus eventBus) {
        // Each call posts a freshly constructed TaskSpListEntity with nothing set on it here, so
        // it serves only as the signal to reload.
        eventBus.post(new TaskSpListEntity());
    }

    /**
     * postEvent and postRefresh post exactly the same event as postTaskEntity.
     */
    public static void postEvent(EventBus eventBus) {
        postTaskEntity(eventBus);
    }

    public static void postRefresh(EventBus eventBus) {
        postTaskEntity(eventBus);
    }

    public static void postTalkList(EventBus eventBus) {
        // The talk-list event comes from StringHelper.postTalkList, not from the task event above.
        StringHelper.postTalkList(eventBus);
    }

    /**
     * The background goes on the passed window, while the returned value is read from the dialog
     * itself.
     */
    public static Window setupDialogWindow(int color, Window window, Dialog dialog, View view, boolean cancelOnTouchOutside) {
        // A new ColorDrawable wraps color on each call; a color with alpha 0 gives a see-through
        // background.
        window.setBackgroundDrawable(new ColorDrawable(color));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog.getWindow();
    }

    /**
     * The returned metrics are a fresh object whose fields stay zero until the caller fills them.
     */
    public static DisplayMetrics setGravityMetrics(Window window, int gravity) {
        window.setGravity(gravity);
        return new DisplayMetrics();
    }

    /**
     * The attributes are applied before show(). Throws if the dialog has no window.
     */
    public static <T extends View> T showDialogFindView(Dialog dialog, WindowManager.LayoutParams params, View view, int id) {
        dialog.getWindow().setAttributes(params);
        dialog.show();
        // findViewById searches only the passed view, so the id must be inside it; a missing id
        // returns null, and the cast to T is unchecked.
        return view.findViewById(id);
    }

    /**
     * Chains setType, setCancelColor and setRangDate on the same builder and returns it, so the
     * caller can keep chaining; setupTimePicker is an alias.
     */
    public static TimePickerBuilder configureTimePicker(TimePickerBuilder builder, boolean[] type, int cancelColor, Calendar start, Calendar end) {
        return builder.setType(type).setCancelColor(cancelColor).setRangDate(start, end);
    }

    public static TimePickerBuilder setupTimePicker(TimePickerBuilder builder, boolean[] type, int cancelColor, Calendar start, Calendar end) {
        return configureTimePicker(builder, type, cancelColor, start, end);
    }

    /**
     * date is the one shown first. It should lie between start and end.
     */
    public static TimePickerBuilder configureTimePicker(TimePickerBuilder builder, boolean[] type, Calendar start, Calendar end, Calendar date) {
        // Unlike the overload above, this one sets no cancel color and sets the first-shown date
        // after the range.
        return builder.setType(type).setRangDate(start, end).setDate(date);
    }

    /**
     * configureTimePickerRange and buildTimePicker are aliases of this five-argument
     * configureTimePicker.
     */
    public static TimePickerBuilder configureTimePickerRange(TimePickerBuilder builder, boolean[] type, Calendar start, Calendar end, Calendar date) {
        return configureTimePicker(builder, type, start, end, date);
    }

    public static TimePickerBuilder buildTimePicker(TimePickerBuilder builder, boolean[] type, Calendar start, Calendar end, Calendar date) {
        return configureTimePicker(builder, type, start, end, date);
    }

    /**
     * Each call builds and shows a new picker from the builder's current settings.
     */
    public static void showPickerCancelSubmit(TimePickerBuilder builder, int cancelColor, int submitColor) {
        // The colors stay set on the builder, so a later build from the same builder keeps them.
        builder.setCancelColor(cancelColor).setSubmitColor(submitColor).build().show();
    }

    /**
     * showPicker, applyColorsAndShow and the three-argument showTimePicker are aliases of
     * showPickerCancelSubmit.
     */
    public static void showPicker(TimePickerBuilder builder, int cancelColor, int submitColor) {
        showPickerCancelSubmit(builder, cancelColor, submitColor);
    }

    public static void applyColorsAndShow(TimePickerBuilder builder, int cancelColor, int submitColor) {
        showPickerCancelSubmit(builder, cancelColor, submitColor);
    }

    public static void showTimePicker(TimePickerBuilder builder, int cancelColor, int submitColor) {
        showPickerCancelSubmit(builder, cancelColor, submitColor);
    }

    public static void showPickerTypeCancelSubmit(TimePickerBuilder builder, boolean[] type, int cancelColor, int submitColor) {
        // Like showPickerCancelSubmit, but it sets the type flags first; the four-argument
        // showTimePicker forwards here.
        builder.setType(type).setCancelColor(cancelColor).setSubmitColor(submitColor).build().show();
    }

    public static void showTimePicker(TimePickerBuilder builder, boolean[] type, int cancelColor, int submitColor) {
        showPickerTypeCancelSubmit(builder, type, cancelColor, submitColor);
    }

    public static void showPickerDate(TimePickerBuilder builder, Calendar date, int submitColor) {
        // Only the shown date and submit color are set; the cancel color and type stay as the
        // builder had them. buildAndShowTimePicker is an alias.
        builder.setDate(date).setSubmitColor(submitColor).build().show();
    }

    public static void buildAndShowTimePicker(TimePickerBuilder builder, Calendar date, int submitColor) {
        showPickerDate(builder, date, submitColor);
    }

    public static PictureSelectionModel openImageGallery(PictureSelector selector, boolean displayCamera) {
        // SelectMimeType.ofImage() limits the gallery to images, and displayCamera controls
        // whether the camera entry is offered. openGallery and openImagePicker forward here.
        return selector.openGallery(SelectMimeType.ofImage()).isDisplayCamera(displayCamera);
    }

    public static PictureSelectionModel openGallery(PictureSelector selector, boolean displayCamera) {
        return openImageGallery(selector, displayCamera);
    }

    public static PictureSelectionModel openImagePicker(PictureSelector selector, boolean displayCamera) {
        return openImageGallery(selector, displayCamera);
    }

    /**
     * Only the remaining slots can be picked: with maxNumber 4 and 1 image held, 3 more are
     * allowed.
     */
    public static PictureSelectionModel limitSelection(ImageAddUtil imageAdd, int maxNumber, PictureSelectionModel model) {
        // imageAdd.getSize() is read at call time, so images added after this call are not
        // subtracted. The five methods below all forward here unchanged.
        return model.setMaxSelectNum(maxNumber - imageAdd.getSize());
    }

    public static PictureSelectionModel applySelectLimit(ImageAddUtil imageAdd, int maxNumber, PictureSelectionModel model) {
        return limitSelection(imageAdd, maxNumber, model);
    }

    public static PictureSelectionModel limitToRemaining(ImageAddUtil imageAdd, int maxNumber, PictureSelectionModel model) {
        return limitSelection(imageAdd, maxNumber, model);
    }

    public static PictureSelectionModel maxSelectNum(ImageAddUtil imageAdd, int maxNumber, PictureSelectionModel model) {
        return limitSelection(imageAdd, maxNumber, model);
    }

    public static PictureSelectionModel setMaxSelect(ImageAddUtil imageAdd, int maxNumber, PictureSelectionModel model) {
        return limitSelection(imageAdd, maxNumber, model);
    }

    public static PictureSelectionModel setMaxSelectNum(ImageAddUtil imageAdd, int maxNumber, PictureSelectionModel model) {
        return limitSelection(imageAdd, maxNumber, model);
    }

    /**
     * The picked images are compressed before the result reaches onActivityResult.
     */
    public static void compressAndForResult(PictureSelectionModel model, int requestCode) {
        // A new XImageFileCompressEngine is created for each call. forResult then opens the
        // selector, and the result comes back under requestCode.
        model.setCompressEngine(new XImageFileCompressEngine()).forResult(requestCode);
    }

    /**
     * forResult, launchForResult, selectForResult, startForResult and startSelectionForResult are
     * all aliases of compressAndForResult.
     */
    public static void forResult(PictureSelectionModel model, int requestCode) {
        compressAndForResult(model, requestCode);
    }

    public static void launchForResult(PictureSelectionModel model, int requestCode) {
        compressAndForResult(model, requestCode);
    }

    public static void selectForResult(PictureSelectionModel model, int requestCode) {
        compressAndForResult(model, requestCode);
    }

    public static void startForResult(PictureSelectionModel model, int requestCode) {
        compressAndForResult(model, requestCode);
    }

    public static void startSelectionForResult(PictureSelectionModel model, int requestCode) {
        compressAndForResult(model, requestCode);
    }
}
