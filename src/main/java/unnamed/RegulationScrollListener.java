/*
 * Scroll listener that forwards every scroll change, with the view and the new and old offsets
 * unchanged, to a static handler on one of three regulation detail activities chosen by kind.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity;
import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity2;
import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity3;

public final class RegulationScrollListener implements View.OnScrollChangeListener {

  /**
   * No activity is stored, so the handlers receive only the view and offsets; 0 and 1 select the
   * first two activities, any other value RegulationDetailActivity3.
   */
  public final int kind;

  public RegulationScrollListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    switch (kind) {
      case 0 -> RegulationDetailActivity.onContentScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY);
      case 1 -> RegulationDetailActivity2.onContentScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY);
      default -> RegulationDetailActivity3.onContentScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY);
    }
  }
}
