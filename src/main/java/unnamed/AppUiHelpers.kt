/*
 * Holds thin glue helpers for the app's screens: a callback bridge, StringBuilder steps, dialog
 * and window setup, time-picker and image-selector chains, and small list or map fillers.
 * CallbackBridge keeps no state, and each override passes its argument straight to a static
 * handler. Most of the other helpers append to a builder the caller owns, so text builds up across
 * several calls. The calls that register a name with a ConfigurableProvider read the builder at
 * that moment, so all parts must be appended first.
 */
package unnamed

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.huawei.hms.support.log.HMSLog
import com.huawei.secure.android.common.ssl.util.e
import com.lannelix.base.net.LocationIpEntity
import com.lannelix.base.utils.XImageFileCompressEngine
import com.lannelix.base.utils.XLocationMagSDKUtil
import com.lannelix.base.view.recycle.XRecyclerViewAdapter
import com.norvotec.jd831.bean.CodeNameEntity
import com.norvotec.jd831.bean.TaskSpListEntity
import com.norvotec.jd831.ui.works.sign.SignAddActivity
import com.norvotec.jd831.ui.works.transport.add.TransportPermitEditActivity
import com.norvotec.jd831.ui.works.ywjc.YwJcTwoActivity
import com.norvotec.jd831.utils.ImageAddUtil
import com.norvotec.jd831.utils.ImageFileCompressEngine
import com.norvotec.jd831.utils.PushUtil
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.vivo.push.IPushActionListener
import com.vivo.push.ups.TokenResult
import com.vivo.push.ups.UPSRegisterCallback

import java.io.IOException
import java.util.Calendar
import java.util.Date

import kotlin.sequences.Sequence

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.greenrobot.eventbus.EventBus

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.OnRenameListener

/** Forwards the various SDK callbacks to the static handlers of the screens and utilities. */
class CallbackBridge : XLocationMagSDKUtil.OnLocationIpEntityCallback, ImageAddUtil.OnImageAddListener,
    OnTimeSelectListener, OnRenameListener, CompressionPredicate, UPSRegisterCallback, IPushActionListener {

    /**
     * Luban compresses a file only when this returns true, so files that
     * ImageFileCompressEngine.needsCompression rejects keep their original bytes.
     */
    override fun apply(path: String): Boolean = ImageFileCompressEngine.needsCompression(path)

    override fun onAdd() { TransportPermitEditActivity.onImageAddClicked() }

    /**
     * The two onResult overloads are told apart only by their parameter type: LocationIpEntity
     * goes to the sign screen, and TokenResult (below) goes to PushUtil.
     */
    override fun onResult(entity: LocationIpEntity) { SignAddActivity.onLocationIpResult(entity) }

    override fun onStateChanged(state: Int) { PushUtil.onPushStateChanged(state) }

    override fun onTimeSelect(date: Date, view: View) { YwJcTwoActivity.onBirthDateSelected(date, view) }

    /**
     * The returned string becomes the name of the compressed output file. It is derived from the
     * source path by ImageFileCompressEngine.generateNameFromUrl.
     */
    override fun rename(filePath: String): String = ImageFileCompressEngine.generateNameFromUrl(filePath)

    override fun onResult(result: TokenResult) { PushUtil.onTokenResult(result) }
}

/**
 * The parts are appended in argument order to the caller's builder, with no separators. For
 * example, "a", "b", "c", "d" add "abcd".
 */
fun appendFourWith(sb: StringBuilder, first: String, second: String, third: String, fourth: String) {
    sb.append(first); sb.append(second); sb.append(third); sb.append(fourth)
}

fun appendAndRegister(sb: StringBuilder, suffix: String, provider: ConfigurableProvider, key: String) {
    // The whole builder, including anything it held before this call, becomes the value stored
    // under key. The builder is not cleared afterwards.
    sb.append(suffix); provider.addAlgorithm(key, sb.toString())
}

/**
 * Every call posts a freshly built, empty TaskSpListEntity, so subscribers to that type receive a
 * new instance each time.
 */
fun EventBus.withTaskData() { this.post(TaskSpListEntity()) }

fun CharSequence.checkedLength(receiverName: String, transform: Function1<*, *>, transformName: String): Int = length

/**
 * The returned DisplayMetrics is newly constructed and not read from any display, so its fields
 * hold defaults until the caller fills them.
 */
fun Window.gravityThenMetrics(gravity: Int): DisplayMetrics { setGravity(gravity); return DisplayMetrics() }

fun showDialogAndFind(dialog: Dialog, params: WindowManager.LayoutParams, view: View, id: Int): View {
    // The layout params are set before show(). The !! throws a NullPointerException if the dialog
    // has no window.
    dialog.window!!.attributes = params; dialog.show(); return view.findViewById<View>(id)
}

fun setupDialogContent(color: Int, window: Window, dialog: Dialog, view: View, cancelOnTouchOutside: Boolean): Window? {
    window.setBackgroundDrawable(ColorDrawable(color))
    dialog.setContentView(view)
    dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
    // The result can be null, which is why it is typed Window? even though a non-null window is
    // passed in.
    return dialog.window
}

fun TimePickerBuilder.typeCancelColorRange(type: BooleanArray, cancelColor: Int, start: Calendar, end: Calendar): TimePickerBuilder {
    // The cancel colour and date range apply only to pickers built from this builder afterwards.
    return setType(type).setCancelColor(cancelColor).setRangDate(start, end)
}

fun TimePickerBuilder.typeRangeDate(type: BooleanArray, start: Calendar, end: Calendar, selected: Calendar): TimePickerBuilder {
    // The range is set before the selected date, so the initial date should lie between start and
    // end.
    return setType(type).setRangDate(start, end).setDate(selected)
}

fun ImageAddUtil.toMaxSelectCount(maxNumber: Int, model: PictureSelectionModel): PictureSelectionModel {
    // The limit passed on is the room left. For example, maxNumber 9 with a size of 3 gives a
    // model allowing 6 more picks.
    return model.setMaxSelectNum(maxNumber - size)
}

fun PictureSelector.openImageGallery(displayCamera: Boolean): PictureSelectionModel {
    // The gallery is limited to images, and the camera entry is shown only when displayCamera is
    // true.
    return openGallery(SelectMimeType.ofImage()).isDisplayCamera(displayCamera)
}

/**
 * this[index] throws IndexOutOfBoundsException unless 0 <= index < length. The action's result is
 * returned as-is.
 */
fun CharSequence.invokeAt(index: Int, action: (Char) -> Any?): Any? = action.invoke(this[index])

fun RecyclerView.appendExceptionLabel(sb: StringBuilder): String {
    sb.append(exceptionLabel()); return sb.toString()
}

fun IOException.appendIoMessage(sb: StringBuilder): String {
    // A null message is appended as the text "null".
    sb.append(message); return sb.toString()
}

fun classText(prefix: String, type: Class<*>, suffix: String): String {
    // Class.toString adds its kind. For example, "<" + String::class.java + ">" gives "<class
    // java.lang.String>".
    return StringBuilder(prefix).append(type).append(suffix).toString()
}

fun ConfigurableProvider.registerAndConcat(key: String, value: String, first: String, second: String): String {
    // The registration and the returned concatenation are independent: the result is just first +
    // second.
    addAlgorithm(key, value)
    return first + second
}

fun appendRegisterAndStart(sb: StringBuilder, suffix: String, provider: ConfigurableProvider, key: String, next: String): StringBuilder {
    sb.append(suffix)
    provider.addAlgorithm(key, sb.toString())
    // The old builder keeps its contents. The returned builder starts with next, so the caller can
    // continue building the following key.
    return StringBuilder().append(next)
}

fun <T> Sequence<T>.checkedIterator(receiverName: String, transform: Function1<*, *>, transformName: String): Iterator<T> = iterator()

fun logElapsed(startMillis: Long, sb: StringBuilder, suffix: String, tag: String) {
    // The elapsed time comes from the wall clock. For example, a startMillis of 1000 read at 1250
    // appends "250" before the suffix.
    sb.append(System.currentTimeMillis() - startMillis)
    sb.append(suffix)
    e.a(tag, sb.toString())
}

/**
 * Because the map is typed `in String`, a HashMap<String, Any> is accepted too. An existing entry
 * under key is overwritten.
 */
fun EditText.putTextInto(map: HashMap<String, in String>, key: String) { map[key] = text.toString() }

fun TextView.putTextAndInt(bundle: Bundle, textKey: String, intKey: String, value: Int) {
    bundle.putString(textKey, text.toString())
    bundle.putInt(intKey, value)
}

fun TimePickerBuilder.showWithColors(cancelColor: Int, submitColor: Int) {
    // Each call builds and shows a new picker from the builder's current settings.
    setCancelColor(cancelColor).setSubmitColor(submitColor).build().show()
}

fun TimePickerBuilder.showWithDate(date: Calendar, submitColor: Int) {
    setDate(date).setSubmitColor(submitColor).build().show()
}

fun TimePickerBuilder.showWithTypeColors(type: BooleanArray, cancelColor: Int, submitColor: Int) {
    setType(type).setCancelColor(cancelColor).setSubmitColor(submitColor).build().show()
}

/**
 * A new ArrayList is created on every call, so the list handed to setData is never shared between
 * calls.
 */
fun XRecyclerViewAdapter.setEmptyData(index: Int) { setData(index, ArrayList()) }

fun PictureSelectionModel.compressForResult(requestCode: Int) {
    // forResult launches the selector, and the picked, compressed images come back tagged with
    // requestCode.
    setCompressEngine(XImageFileCompressEngine()).forResult(requestCode)
}

fun Exception.appendMsgAndLogError(sb: StringBuilder, tag: String) {
    sb.append(message)
    HMSLog.e(tag, sb.toString())
}

fun appendSubstring(text: String, start: Int, end: Int, sb: StringBuilder, suffix: String) {
    // The end index is exclusive: "abcdef" with 1 and 3 appends "bc". Out-of-range indices throw
    // StringIndexOutOfBoundsException.
    sb.append(text.substring(start, end))
    sb.append(suffix)
}

/**
 * Two new entries are added in order, first then second. Existing entries are not checked, so
 * duplicates can be added.
 */
fun addTwoCodeNames(code: String, name: String, list: ArrayList<in CodeNameEntity>, secondCode: String, secondName: String) {
    val entity = CodeNameEntity()
    entity.code = code
    entity.name = name
    list.add(entity)
    val secondEntity = CodeNameEntity()
    secondEntity.code = secondCode
    secondEntity.name = secondName
    list.add(secondEntity)
}
