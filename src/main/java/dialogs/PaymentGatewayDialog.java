/*
 * Shows a payment dialog for a price fetched from the server and lets the user pay through a bank
 * gateway or the wallet. onCreate binds the layout, throwing if any required view is missing, and
 * then starts loadPrice. A successful price response stores and shows the price and then requests
 * the wallet balance. The balance response calls updateButtons, which enables the wallet button
 * only when the balance covers the price. onResult also handles the two transaction responses. One
 * opens the gateway URL in a browser, and the other reports success to the callback and dismisses
 * the dialog. Failures and a missing connection swap the content for an error screen whose retry
 * restarts from the step that is still missing.
 */
package dialogs;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import com.airbnb.lottie.LottieAnimationView;

import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import app.adapter.ClickDispatcher;
import app.adapter.ScreenClickListener;

import app.api.ApiClient;
import app.api.GetPriceHiringColleagueCallback;
import app.api.GetPriceReadyCooperateCallback;
import app.api.ResponseListener;
import app.api.WalletBalanceListener;

import org.json.JSONException;
import org.json.JSONObject;

import ui.binding.Card3x2Binding;

import app.ui.common.ActionClickListener;

import callback.AdResultCallback;

import app.cache2.AppUtils;

import app.callback2.ErrorRetryListener;

public final class PaymentGatewayDialog extends Dialog implements ResponseListener {
  /**
   * When this is non-empty at onCreate, it replaces the default explanatory text, so it must be
   * set before the dialog is first shown.
   */
  public String message = "";
  /**
   * Picks the price endpoint used by loadPrice, and the constructor sets it to 4. Any value other
   * than 3 or 4 shows the spinner and disables the buttons but sends no request.
   */
  public int priceKind;
  /**
   * Stays 0 until a price response arrives. The retry handler relies on 0 to mean that no price
   * has been loaded yet.
   */
  public int price = 0;
  public long walletBalance = 0;
  public AdResultCallback callback;
  public Context context;
  public String title;
  /**
   * Set to false in onStop, and nothing here sets it back. After that, onResult ignores every
   * response and the animation no longer replays.
   */
  public boolean active = true;
  /**
   * This is null until onCreate runs, and every method that touches views depends on it.
   */
  public Card3x2Binding binding;

  public PaymentGatewayDialog(Context context, String title, AdResultCallback callback) {
    super(context);
    this.context = context;
    this.priceKind = 4;
    this.title = title;
    this.callback = callback;
  }

  /**
   * Needs binding, so it must run after onCreate. It shows the spinner and disables both buttons,
   * and its answer arrives later in onResult. Without a connection it goes straight to the error
   * screen.
   */
  public final void loadPrice() {
    if (NetworkUtils.isConnected(context)) {
      ((ProgressBar) binding.loading).setVisibility(View.VISIBLE);
      disableButtons();
      if (priceKind == 3) {
        // The ApiClient is given this dialog as its ResponseListener, and currentRequestName
        // labels the request.
        ApiClient client = new ApiClient(context, this);
        client.currentRequestName = "getPriceHiringColleagues";
        s2.c_2.b_2 builder = new s2.c_2.b_2<>(
            "https://job.company.example/api/settings/v1/get-price-hiring-colleague");
        builder.a(client.jobHeaders);
        builder.f = client.httpClient;
        s2.c_2 request = new s2.c_2<>(builder);
        request.q = client.responseHandler;
        request.b(new GetPriceHiringColleagueCallback(client));
      } else if (priceKind == 4) {
        ApiClient client = new ApiClient(context, this);
        client.currentRequestName = "getPriceReadyToCooperate";
        s2.c_2.b_2 builder = new s2.c_2.b_2<>(
            "https://job.company.example/api/settings/v1/get-price-ready-cooperate");
        builder.a(client.jobHeaders);
        builder.f = client.httpClient;
        s2.c_2 request = new s2.c_2<>(builder);
        request.q = client.responseHandler;
        request.b(new GetPriceReadyCooperateCallback(client));
      }
    } else {
      showErrorMessage(context.getString(R.string.internet_not_connected_error));
    }
  }

  @Override
  public final void onResult(JSONObject response) {
    try {
      if (active) {
        String request = response.getString("request");
        switch (request) {
          // Both price endpoints share one handler, so priceKind does not matter from here on.
          case "/settings/v1/get-price-hiring-colleague":
          case "/settings/v1/get-price-ready-cooperate":
            if (response.getBoolean("isSuccess")) {
              JSONObject data = response.getJSONObject("result").getJSONObject("data");
              // These defaults stand if a field is missing or unreadable: price stays 0 and the
              // duration shows as an empty number of days.
              int price = 0;
              String duration2 = "";
              if (data.has("price")) {
                try {
                  price = data.getInt("price");
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }
              if (data.has("exp")) {
                try {
                  duration2 = data.getString("exp");
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }
              this.price = price;
              // The String round trip only widens the int to a long for formatNumber. For example,
              // a price of 150000 becomes the formatted 150000 followed by the currency suffix.
              binding.priceText.setText(AppUtils.formatNumber(Long.parseLong(String.valueOf(price))) + " ریال ");
              binding.durationText.setText(duration2 + " روز");
              // The balance is fetched only after a successful price response, so updateButtons
              // always compares against the fresh price. The buttons stay disabled until this
              // second response arrives.
              loadWalletBalance();
            } else {
              showApiError(response);
            }
            break;
          case "/v1/transactions/get-user-wallet-balance":
            if (response.getBoolean("isSuccess")) {
              JSONObject data = response.getJSONObject("result").getJSONObject("data");
              long walletBalance = 0;
              if (data.has("walletBalance")) {
                try {
                  walletBalance = data.getLong("walletBalance");
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }
              this.walletBalance = walletBalance;
              binding.walletBalanceText.setText(
                  AppUtils.formatNumber(Long.parseLong(String.valueOf(walletBalance))) + " ریال ");
              // Hides the spinner and sets both buttons from the stored price and balance.
              updateButtons();
            } else {
              showApiError(response);
            }
            break;
          case "/v1/transactions/request-transaction":
            if (response.getBoolean("isSuccess")) {
              // Re-enables the buttons with the current price and balance before the browser
              // opens.
              updateButtons();
              JSONObject data = response.getJSONObject("result").getJSONObject("data");
              // If the token field is missing, the gateway URL is still opened, with an empty
              // token.
              String token = "";
              if (data.has("token")) {
                try {
                  token = data.getString("token");
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }
              context.startActivity(new Intent(
                  Intent.ACTION_VIEW,
                  Uri.parse("https://job.company.example/api/v1/transactions/send-transaction?token="
                      + token)));
            } else {
              showApiError(response);
            }
            break;
          case "/v1/transactions/request-transaction-from-wallet":
            if (response.getBoolean("isSuccess")) {
              updateButtons();
              // The callback is optional, and the dialog is dismissed even when it is null.
              if (callback != null)
                callback.onPaymentSucceeded();
              dismiss();
            } else {
              showApiError(response);
            }
            break;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void loadWalletBalance() {
    if (NetworkUtils.isConnected(context)) {
      ApiClient client = new ApiClient(context, this);
      client.currentRequestName = "getUserWalletBalanceJob";
      s2.c_2.b_2 builder = new s2.c_2.b_2<>(
          "https://job.company.example/api/v1/transactions/get-user-wallet-balance");
      builder.a(client.jobHeaders);
      builder.f = client.httpClient;
      s2.c_2 request = new s2.c_2<>(builder);
      request.q = client.responseHandler;
      request.b(new WalletBalanceListener(client));
    } else {
      showErrorMessage(context.getString(R.string.internet_not_connected_error));
    }
  }

  /**
   * Codes 0 and 500 or above show the generic server error, and any other code shows the
   * response's own "result" text. For example, code 503 gives the generic text, while code 400
   * shows whatever "result" holds. A missing code or result falls back to the simple error
   * message.
   */
  public final void showApiError(JSONObject response) {
    String errorMessageKey;
    try {
      if (response.getInt("code") == 0 || response.getInt("code") >= 500) {
        errorMessageKey = context.getString(R.string.api_response_error);
      } else {
        errorMessageKey = response.getString("result");
      }
    } catch (JSONException e) {
      errorMessageKey = context.getString(R.string.simple_error_message);
      e.printStackTrace();
    }
    showErrorMessage(errorMessageKey);
  }

  /**
   * The bank button is always enabled here. The wallet button depends on the balance check below.
   */
  public final void updateButtons() {
    ((ProgressBar) binding.loading).setVisibility(View.GONE);
    ((BravitiaSecondaryDarkButton) binding.bankButton).updateEnabledState(true);
    // For example, with a price of 150000, a balance of 100000 disables the wallet button and a
    // balance of 150000 enables it. A balance of 0 disables it even when the price is also 0.
    if (walletBalance == 0 || walletBalance < price) {
      ((BravitiaSecondaryDarkButton) binding.walletButton).updateEnabledState(false);
      ((BravitiaSecondaryDarkButton) binding.walletButton).setEnabled(false);
    } else {
      ((BravitiaSecondaryDarkButton) binding.walletButton).updateEnabledState(true);
    }
  }

  /**
   * Hides the content layout and shows the error screen. Only the retry handler in onCreate
   * reverses this.
   */
  public final void showErrorMessage(String message) {
    ((BravitiaErrorScreen) binding.errorScreen).setErrorMessage(message);
    binding.contentLay.setVisibility(View.GONE);
    ((BravitiaErrorScreen) binding.errorScreen).setVisibility(View.VISIBLE);
  }

  /**
   * Used while a price request is in flight, and updateButtons undoes it.
   */
  public final void disableButtons() {
    ((BravitiaSecondaryDarkButton) binding.bankButton).updateEnabledState(false);
    ((BravitiaSecondaryDarkButton) binding.walletButton).updateEnabledState(false);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_payment_gateway, null, false);
    int id2 = R.id.anim;
    LottieAnimationView anim = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.anim);
    if (anim != null) {
      id2 = R.id.btn_bank;
      BravitiaSecondaryDarkButton bankButton = (BravitiaSecondaryDarkButton) ViewBindings.findChildViewById(view, R.id.btn_bank);
      if (bankButton != null) {
        id2 = R.id.btn_cancel;
        BravitiaGrayBorderedButton cancelButton = (BravitiaGrayBorderedButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (cancelButton != null) {
          id2 = R.id.btn_close;
          ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
          if (closeButton != null) {
            id2 = R.id.btn_wallet;
            BravitiaSecondaryDarkButton walletButton = (BravitiaSecondaryDarkButton) ViewBindings.findChildViewById(view, R.id.btn_wallet);
            if (walletButton != null) {
              id2 = R.id.content_lay;
              LinearLayout contentLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_lay);
              if (contentLay != null) {
                id2 = R.id.duration;
                TextView durationText = (TextView) ViewBindings.findChildViewById(view, R.id.duration);
                if (durationText != null) {
                  id2 = R.id.error_lay;
                  BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ViewBindings.findChildViewById(view, R.id.error_lay);
                  if (errorScreen != null) {
                    id2 = R.id.loading;
                    ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading);
                    if (loading != null) {
                      id2 = R.id.message;
                      TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                      if (messageText != null) {
                        id2 = R.id.price;
                        TextView priceText = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                        if (priceText != null) {
                          // The inflated root itself is the ConstraintLayout and is passed to the
                          // binding twice.
                          ConstraintLayout lay = (ConstraintLayout) view;
                          // This last lookup gets its id stored only on failure at the end of the
                          // block, because id2 still holds the price id at this point.
                          TextView walletText = (TextView) ViewBindings.findChildViewById(view, R.id.wallet_balance);
                          if (walletText != null) {
                            binding = new Card3x2Binding(lay, anim, bankButton, cancelButton, closeButton, walletButton, contentLay, durationText, errorScreen, loading, messageText, priceText, lay, walletText);
                            setContentView(lay);
                            ((LottieAnimationView) binding.anim).addAnimatorListener(new DialogAnimationListener(this));
                            // Must follow the binding assignment, because loadPrice immediately
                            // shows the spinner and disables the buttons through binding.
                            loadPrice();
                            // A custom message wins. Otherwise kinds 3 and 4 get the default text,
                            // and any other kind leaves the text view as the layout defines it.
                            if (!message.isEmpty()) {
                              binding.messageText.setText(message);
                              binding.messageText.setVisibility(View.VISIBLE);
                            } else if (priceKind == 3 || priceKind == 4) {
                              binding.messageText.setText(context.getString(R.string.the_cost_of_publishing_an_ad_in_bravitia_employment_service));
                              binding.messageText.setVisibility(View.VISIBLE);
                            }
                            ((ImageView) binding.closeButton).setOnClickListener(new app.adapter.ActionClickListener(25, this));
                            ((BravitiaGrayBorderedButton) binding.cancelButton).setOnClickListener(new ViewClickListener(0, this));
                            ((BravitiaSecondaryDarkButton) binding.bankButton).setOnClickListener(new ActionClickListener(4, this));
                            ((BravitiaSecondaryDarkButton) binding.walletButton).setOnClickListener(new ClickDispatcher(28, this));
                            ((BravitiaErrorScreen) binding.errorScreen).setOnClickListener(new ErrorRetryListener() {
                              @Override
                              public final void onRetry() {
                                // Restores the content first. If no price has been loaded, it
                                // restarts the whole chain. Otherwise it only re-enables the
                                // buttons from the stored balance, which stays 0 if the balance
                                // request was the one that failed.
                                PaymentGatewayDialog dialog = PaymentGatewayDialog.this;
                                dialog.binding.contentLay.setVisibility(View.VISIBLE);
                                ((BravitiaErrorScreen) dialog.binding.errorScreen).setVisibility(View.GONE);
                                if (dialog.price == 0) {
                                  dialog.loadPrice();
                                } else {
                                  dialog.updateButtons();
                                }
                              }
                            });
                            // Returning here skips the missing-view exception below.
                            return;
                          }
                          id2 = R.id.wallet_balance;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full resource name, so the message names the exact view that is
    // absent from the layout.
    String id = view.getResources().getResourceName(id2);
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Clearing the flag makes late network responses and pending animation replays leave the views
    // alone.
    active = false;
  }
}
