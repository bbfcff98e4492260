/*
 * Implements HomeActionListener by holding the SuperAppHomeFragment passed to its constructor; the
 * class body declares nothing else.
 */
package wp.posts;

import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.home.SuperAppHomeFragment;

import homeactions.HomeActionListener;

public final class SuperAppHomeActionListener implements HomeActionListener {
   public final SuperAppHomeFragment fragment;

   public SuperAppHomeActionListener(SuperAppHomeFragment fragment) {
      this.fragment = fragment;
   }
}
