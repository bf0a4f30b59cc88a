/*
 * Binds one CodeNameEntity to a click, so CodeNameComListAdapter gets the row's entity directly
 * instead of looking it up from the view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.CodeNameComListAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class EntityClickListener    implements View.OnClickListener {

    public final int type;
    public final CodeNameComListAdapter adapter;
    public final CodeNameEntity entity;

    public EntityClickListener(CodeNameComListAdapter adapter, CodeNameEntity entity, int type) {
        this.type = type;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to bridgeCallClick and every other value to bridgeDetailClick. Both receive
        // the same entity captured when the listener was made.
        switch (this.type) {
            case 0:
                CodeNameComListAdapter.bridgeCallClick(this.adapter, this.entity, view);
                return;
            default:
                CodeNameComListAdapter.bridgeDetailClick(this.adapter, this.entity, view);
                return;
        }
    }
}
