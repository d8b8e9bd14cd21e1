/*
 * Binds PrivacyManagementActivity's title and wires eight clickable views to its single
 * onViewClicked method: the personal information list, both back views, the service agreement, the
 * privacy policy, the permission row, the third-party SDK list and the permission description.
 * Each view is stored in a private field so unbind can remove exactly the listener it set. The
 * listeners are DebouncingOnClickListener instances, so a rapid second tap is ignored until the
 * main thread re-enables clicks.
 */
package com.prirazo.mlpark.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirazo.mlpark.R;

public class PrivacyManagementActivity_ViewBinding<T extends PrivacyManagementActivity> implements Unbinder {
  protected T target;

  /**
   * These view fields exist only so unbind can find and detach the listeners set in the
   * constructor.
   */
  private View personalInformationCollectionListView;

  private View commonBackviewView;

  private View icCommonBackView;

  private View serviceUsageAgreementView;

  private View privacyPolicyView;

  private View llPermissionView;

  private View thirdPartySdkDirectoryView;

  private View applicationPermissionTheoryView;

  @UiThread
  public PrivacyManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only the title becomes a field on the activity; the other views are held here.
    target.commonTiltle = Utils.findRequiredViewAsType(source, R.id.common_tiltle, "field 'commonTiltle'", TextView.class);
    // findRequiredView fails at bind time if the layout lacks this id, so every id wired here must
    // exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.personal_information_collection_list, "method 'onViewClicked'");
    personalInformationCollectionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click passes the tapped view, so onViewClicked must branch on the view's id to
        // choose the action.
        target.onViewClicked(p0);
      }
    });
    // The back area and the back icon share the handler, so both should lead to the same close
    // action.
    view = Utils.findRequiredView(source, R.id.common_backview, "method 'onViewClicked'");
    commonBackviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_common_back, "method 'onViewClicked'");
    icCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_usage_agreement, "method 'onViewClicked'");
    serviceUsageAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining row follows the same pattern: store the view, then attach a debounced
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_permission, "method 'onViewClicked'");
    llPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_party_sdk_directory, "method 'onViewClicked'");
    thirdPartySdkDirectoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.application_permission_theory, "method 'onViewClicked'");
    applicationPermissionTheoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local and checking it makes a second unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the title field drops the activity's only bound view reference.
    target.commonTiltle = null;

    // Listeners are detached before the fields are nulled, so views that outlive the binding no
    // longer call into the activity.
    personalInformationCollectionListView.setOnClickListener(null);
    personalInformationCollectionListView = null;
    commonBackviewView.setOnClickListener(null);
    commonBackviewView = null;
    icCommonBackView.setOnClickListener(null);
    icCommonBackView = null;
    serviceUsageAgreementView.setOnClickListener(null);
    serviceUsageAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    llPermissionView.setOnClickListener(null);
    llPermissionView = null;
    thirdPartySdkDirectoryView.setOnClickListener(null);
    thirdPartySdkDirectoryView = null;
    applicationPermissionTheoryView.setOnClickListener(null);
    applicationPermissionTheoryView = null;

    // Clearing target marks the binding as used, which the check above relies on.
    this.target = null;
  }
}
