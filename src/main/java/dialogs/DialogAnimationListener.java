/*
 * Replays the dialog's Lottie animation one second after each run ends. It keeps looping with that
 * pause until the dialog's onStop clears its active flag.
 */
package dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogAnimationListener extends AnimatorListenerAdapter {
  public final PaymentGatewayDialog dialog;

  @Override
  public final void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    // Handler() binds to the current thread's looper, and the posted delay is 1000 ms.
    new Handler().postDelayed(new Runnable() {
      @Override
      public final void run() {
        // The flag is checked after the delay, so a dialog stopped during the pause is not
        // animated again.
        if (dialog.active) {
          LottieAnimationView anim = (LottieAnimationView) dialog.binding.anim;
          anim.playAnimation();
        }
      }
    }, 1000);
  }

  public DialogAnimationListener(PaymentGatewayDialog dialog) {
    super();
    this.dialog = dialog;
  }
}
