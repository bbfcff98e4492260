/*
 * Bundles views of a list screen that the caller supplies: a root, a RecyclerView, a message
 * TextView, an error screen and a SwipeRefreshLayout. Several fields are second names: container
 * and root hold rootView, resumesList holds recyclerView and emptyText holds messageText.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

public final class RefreshableListBinding {
   /**
    * variant and mode both take the constructor's last argument, so they are always equal; the
    * class gives no value a special meaning.
    */
   public final int variant;

   public final int mode;

   @NonNull
   public final ConstraintLayout rootView;

   public final ConstraintLayout container;

   public final ConstraintLayout root;

   @NonNull
   public final BravitiaErrorScreen errorScreen;

   @NonNull
   public final TextView messageText;

   public final TextView emptyText;

   @NonNull
   public final RecyclerView recyclerView;

   public final RecyclerView resumesList;

   @NonNull
   public final SwipeRefreshLayout swipeRefresh;

  public RefreshableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView messageText,
      @NonNull BravitiaErrorScreen errorScreen, @NonNull SwipeRefreshLayout swipeRefresh,
      int variant) {
    this.variant = variant;
    this.mode = variant;
    this.rootView = rootView;
    this.container = rootView;
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.resumesList = recyclerView;
    this.messageText = messageText;
    this.emptyText = messageText;
    this.errorScreen = errorScreen;
    this.swipeRefresh = swipeRefresh;
  }
}
