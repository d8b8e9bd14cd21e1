/*
 * Butter Knife view binding for CurrentOrderActivity: the constructor looks up every view the
 * activity needs by layout id in the given source view and stores it in the activity's
 * package-visible fields, and unbind releases them again. The two must run in that order on the UI
 * thread, and unbind works only once per binding instance. No listeners are attached here, so
 * unbinding only clears fields.
 */
package com.prirazo.mlpark.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirazo.mlpark.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * T is bounded to CurrentOrderActivity so that this binding can also serve subclasses and write
 * their inherited fields directly.
 */
public class CurrentOrderActivity_ViewBinding<T extends CurrentOrderActivity> implements Unbinder {
    /**
     * Held only between construction and unbind; it becomes null on unbind and acts as the
     * "already unbound" flag.
     */
    protected T target;

    @UiThread
    public CurrentOrderActivity_ViewBinding(T target, View source) {
        // The target is stored before any lookup. If a lookup below throws, the binding still
        // holds the activity, but the fields assigned after the failing line stay unset.
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not the
        // given class. The quoted text names the field in that error message.
        target.back = Utils.findRequiredViewAsType(source, R.id.ic_common_back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.common_tiltle, "field 'title'", TextView.class);
        // Plain findRequiredView returns an untyped View, so backview, outview, inview and empty
        // only need to exist under these ids. They may be any View subclass.
        target.backview = Utils.findRequiredView(source, R.id.common_backview, "field 'backview'");
        target.outview = Utils.findRequiredView(source, R.id.currentorder_outview, "field 'outview'");
        target.inview = Utils.findRequiredView(source, R.id.currentorder_inview, "field 'inview'");
        target.empty = Utils.findRequiredView(source, R.id.currentorder_empty, "field 'empty'");
        target.parkname = Utils.findRequiredViewAsType(source, R.id.currentorder_parkname, "field 'parkname'", TextView.class);
        target.photorecord = Utils.findRequiredViewAsType(source, R.id.currentorder_photorecord, "field 'photorecord'", TextView.class);
        target.carnum = Utils.findRequiredViewAsType(source, R.id.currentorder_carnum, "field 'carnum'", TextView.class);
        target.entertime = Utils.findRequiredViewAsType(source, R.id.currentorder_entertime, "field 'entertime'", TextView.class);
        target.parktimelong = Utils.findRequiredViewAsType(source, R.id.currentorder_parktimelong, "field 'parktimelong'", TextView.class);
        target.outprice = Utils.findRequiredViewAsType(source, R.id.currentorder_outprice, "field 'outprice'", TextView.class);
        target.outactprice = Utils.findRequiredViewAsType(source, R.id.currentorder_outactprice, "field 'outactprice'", TextView.class);
        // parkpay is declared as a Button. If the layout puts a plain TextView under this id, the
        // cast check fails at bind time rather than later.
        target.parkpay = Utils.findRequiredViewAsType(source, R.id.currentorder_parkpay, "field 'parkpay'", Button.class);

        // The next group of currentorder_ ids is bound the same way. Every one is required, so the
        // layout must contain all of them even when a group is hidden.
        target.seatianaddress = Utils.findRequiredViewAsType(source, R.id.currentorder_seatianaddress, "field 'seatianaddress'", TextView.class);
        target.berthcode = Utils.findRequiredViewAsType(source, R.id.currentorder_berthcode, "field 'berthcode'", TextView.class);
        target.inentertime = Utils.findRequiredViewAsType(source, R.id.currentorder_inentertime, "field 'inentertime'", TextView.class);
        target.buytime = Utils.findRequiredViewAsType(source, R.id.currentorder_buytime, "field 'buytime'", TextView.class);
        target.overtimestate = Utils.findRequiredViewAsType(source, R.id.currentorder_overtimestate, "field 'overtimestate'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.currentorder_price, "field 'price'", TextView.class);
        target.remaintime = Utils.findRequiredViewAsType(source, R.id.currentorder_remaintime, "field 'remaintime'", TextView.class);
        target.remaintimetxt = Utils.findRequiredViewAsType(source, R.id.currentorder_remaintimetxt, "field 'remaintimetxt'", TextView.class);
        target.tousu = Utils.findRequiredViewAsType(source, R.id.currentorder_tousu, "field 'tousu'", TextView.class);
        target.inpay = Utils.findRequiredViewAsType(source, R.id.currentorder_inpay, "field 'inpay'", Button.class);
        target.nextpay = Utils.findRequiredViewAsType(source, R.id.currentorder_nextpay, "field 'nextpay'", Button.class);

        // The scroll container is bound as the pull-to-refresh library's own view type, so the
        // activity can call that class's refresh API on it.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.currentorder_scroll, "field 'scrollView'", PullToRefreshScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local first lets the null check and the clearing below work on
        // one stable reference.
        T target = this.target;
        // A second unbind on the same binding fails fast here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.title = null;

        target.backview = null;

        target.outview = null;
        target.inview = null;

        target.empty = null;

        target.parkname = null;
        target.photorecord = null;
        target.carnum = null;
        target.entertime = null;
        target.parktimelong = null;
        target.outprice = null;
        target.outactprice = null;
        target.parkpay = null;

        target.seatianaddress = null;
        target.berthcode = null;
        target.inentertime = null;
        target.buytime = null;
        target.overtimestate = null;
        target.price = null;
        target.remaintime = null;
        target.remaintimetxt = null;
        target.tousu = null;
        target.inpay = null;
        target.nextpay = null;

        target.scrollView = null;

        // Cleared last, after every view field has been nulled. Any later unbind call then hits
        // the exception above.
        this.target = null;
    }
}
