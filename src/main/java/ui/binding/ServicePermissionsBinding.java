/*
 * Binds the views of a service permissions screen, including an included segment whose children
 * get a binding of their own. bind looks up the submit button and the segment root, then the
 * segment's five children, builds a FixSegmentBinding from them, and finally looks up the logo,
 * permissions table and title under the main root. Two nested labeled blocks keep failures inside
 * the segment apart from failures under the main root, so each error message uses the resources of
 * the view that was searched. Two constructors fill the same aliased fields from different view
 * types.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;

import segments.FixSegmentBinding;
import views.ViewFinder;

public final class ServicePermissionsBinding {
  public final ViewGroup rootView;

  public final ViewGroup container;

  public final ConstraintLayout submitButton;

  public final ConstraintLayout saveButton;

  /**
   * Typed Object because the first constructor stores a FixSegmentBinding and the second a plain
   * View; segment and permissionsHeader always refer to the same object.
   */
  public final Object fixSegmentBinding;

  public final Object segment;

  public final Object permissionsHeader;

  public final ImageView serviceLogo;

  public final RecyclerView permissionsTable;

  public final RecyclerView permissionsList;

  public final TextView serviceTitle;

  /**
   * The constructor bind calls; BravitiaGrayBorderedButton is assignable to the ConstraintLayout
   * fields submitButton and saveButton, which both hold it.
   */
  public ServicePermissionsBinding(LinearLayout rootView,
      BravitiaGrayBorderedButton submitButton, FixSegmentBinding fixSegmentBinding,
      ImageView serviceLogo, RecyclerView permissionsTable,
      TextView serviceTitle) {
    this.rootView = rootView;
    this.container = rootView;
    this.submitButton = submitButton;
    this.saveButton = submitButton;
    this.fixSegmentBinding = fixSegmentBinding;
    this.segment = fixSegmentBinding;
    this.permissionsHeader = fixSegmentBinding;
    this.serviceLogo = serviceLogo;
    this.permissionsTable = permissionsTable;
    this.permissionsList = permissionsTable;
    this.serviceTitle = serviceTitle;
  }

  public ServicePermissionsBinding(ConstraintLayout rootView, RecyclerView permissionsTable,
      ConstraintLayout submitButton, View fixSegmentBinding, TextView serviceTitle,
      ImageView serviceLogo) {
    this.rootView = rootView;
    this.container = rootView;
    this.permissionsTable = permissionsTable;
    this.permissionsList = permissionsTable;
    this.submitButton = submitButton;
    this.saveButton = submitButton;
    this.fixSegmentBinding = fixSegmentBinding;
    this.segment = fixSegmentBinding;
    this.permissionsHeader = fixSegmentBinding;
    this.serviceTitle = serviceTitle;
    this.serviceLogo = serviceLogo;
  }

  public static ServicePermissionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      BravitiaGrayBorderedButton submitButton =
          (BravitiaGrayBorderedButton) ViewFinder.findChildView(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.fix_segment;
      View fixSegment = ViewFinder.findChildView(rootView, id);
      if (fixSegment == null) {
        break missingId;
      }

      // A view missing inside the included segment is reported with the segment's resources.
      int segmentId;
      // Breaks from this inner block go to the segment error path below; the block runs only after
      // fixSegment was found to be non-null.
      missingSegmentId: {
        segmentId = R.id.checkbox_all;
        CheckBox checkboxAll = (CheckBox) ViewFinder.findChildView(fixSegment, segmentId);
        if (checkboxAll == null) {
          break missingSegmentId;
        }

        segmentId = R.id.checkbox_nothing;
        CheckBox checkboxNothing = (CheckBox) ViewFinder.findChildView(fixSegment, segmentId);
        if (checkboxNothing == null) {
          break missingSegmentId;
        }

        segmentId = R.id.guideline;
        Guideline guideline = (Guideline) ViewFinder.findChildView(fixSegment, segmentId);
        if (guideline == null) {
          break missingSegmentId;
        }

        segmentId = R.id.permissions_lay;
        LinearLayout permissionsLayout =
            (LinearLayout) ViewFinder.findChildView(fixSegment, segmentId);
        if (permissionsLayout == null) {
          break missingSegmentId;
        }

        segmentId = R.id.title;
        TextView segmentTitle = (TextView) ViewFinder.findChildView(fixSegment, segmentId);
        if (segmentTitle == null) {
          break missingSegmentId;
        }

        // The segment root is cast to ConstraintLayout only after all five of its children were
        // found.
        FixSegmentBinding fixSegmentBinding = new FixSegmentBinding((ConstraintLayout) fixSegment,
            checkboxAll, checkboxNothing, guideline, permissionsLayout, segmentTitle);

        id = R.id.img_service_logo;
        ImageView serviceLogo = (ImageView) ViewFinder.findChildView(rootView, id);
        if (serviceLogo == null) {
          // Breaking to the outer label leaves both blocks and skips the segment error path, so
          // id, not segmentId, names the missing view; a missing txt_service_title, for example,
          // is reported as R.id.txt_service_title from the root's resources.
          break missingId;
        }

        id = R.id.recycler_permissions_table;
        RecyclerView permissionsTable = (RecyclerView) ViewFinder.findChildView(rootView, id);
        if (permissionsTable == null) {
          break missingId;
        }

        id = R.id.txt_service_title;
        TextView serviceTitle = (TextView) ViewFinder.findChildView(rootView, id);
        if (serviceTitle == null) {
          break missingId;
        }

        return new ServicePermissionsBinding((LinearLayout) rootView, submitButton,
            fixSegmentBinding, serviceLogo, permissionsTable, serviceTitle);
      }
      // For example, if checkbox_nothing is absent, segmentId holds R.id.checkbox_nothing and its
      // name is taken from fixSegment's resources.
      String missingSegmentName = fixSegment.getResources().getResourceName(segmentId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingSegmentName));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
