/*
 * Runs a five-step wizard in which the user picks a commodity, a buyer demand and a seller, then
 * sends the finished invoice to the server and chats about it in a slide-up panel. The Invoice in
 * the invoice field is shared state: onCreate seeds it from the launching intent, the step
 * fragments fill it through getAdapter, setSelectedItem adds the seller, and submitInvoice turns
 * it into a JSON POST. A floating arrow button drives the steps, and each move animates the arrow
 * to the next dot, then sets currentStep and swaps the fragment. All server replies, whether for
 * registration, for loading chat or for sending a message, come back through onResult, which picks
 * a branch from the reply's request path.
 */
package ir.ralteria.tamukandroidclient.ui.biz.invoices.sod.send;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.s1;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helper.StringHelper;

import app.bravitia.R;

import ad.model.AdGrid;
import ad.model.AdInfo;

import dialogs.DialogViews;

import network.NetworkUtils;

import app.model.invoice.InvoiceModel;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

import app.adapter.ActionClickListener;
import app.adapter.ChatAdapter;
import app.adapter.ClickDispatcher;
import app.adapter.DialogActionClickListener;
import app.adapter.DismissDialogClickListener;
import app.adapter.DispatchingClickListener;
import app.adapter.ViewClickListener;

import app.invoice2.InvoiceStep3Fragment;
import app.invoice2.InvoiceSummaryFragment;
import app.invoice2.ResumeSummaryFragment;
import app.invoice2.SodSendInvoiceStep1Fragment;
import app.invoice2.SodSendInvoiceStep2Fragment;

import commodity.CommodityDetails;
import commodity.CommodityRequest;
import invoices.Invoice;

import compat.ContextCompatHelper;

import models.NamedPlace;

import app.bravitia.model.CallbackResult;

import app.api.ApiClient;
import app.api.SodInvoiceRequest;
import app.api.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.binding.SendInvoiceBinding;

import base.BaseActivity;

import http.HttpRequest;

import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;

import imaging.ImageLoader;
import imageload.ImageRequest;

import app.cache2.AppUtils;
import app.cache2.SearchState;
import app.cache2.UserPrefs;

import java.util.TimeZone;

/**
 * Step fragments reach this activity through SelectionHolder: they read the invoice with
 * getAdapter, register a navigator with setListener, and ask to move on with setPosition or
 * setSelectedItem. Network replies arrive through ResponseListener.onResult.
 */
public class SodSendInvoiceActivity extends BaseActivity implements SelectionHolder, ResponseListener {
   /**
    * Stays null until registration succeeds in onResult. After that, its time value is stamped on
    * each outgoing chat message.
    */
   public Invoice invoiceResponse;
   public int invoiceId;
   /**
    * Holds the activity itself so the many anonymous listeners and runnables can pass it where a
    * Context is needed.
    */
   public SodSendInvoiceActivity context;
   /**
    * Runs from 1 to 5. The arrow animations change it only in their end actions, so while the
    * arrow is still moving, a tap still sees the previous step.
    */
   public int currentStep;
   public static final int INITIAL_STEP = 0;
   /**
    * Length in milliseconds of every arrow slide between step dots.
    */
   public int animationDuration = 500;
   /**
    * The request under construction. Its commodities list, supplier and details are what
    * submitInvoice serialises.
    */
   public Invoice invoice;
   /**
    * The instance created here is replaced in onCreate by the "commodity" extra of the launching
    * intent.
    */
   public InvoiceModel commodity;
   /**
    * Registered by a step fragment. getItem() gates the move from step 1 to step 2, and
    * getSelectedItem() gates the move from step 3 to step 4.
    */
   public SelectionStateChange navigator;
   public ChatAdapter adapter;
   /**
    * Holds the chat messages shown by adapter. Loading the message history copies the parsed
    * room's fields into this same object.
    */
   public AdGrid chatRoom;
   public SendInvoiceBinding binding;

   /**
    * Starting at step 1 is what makes onCreate show the first fragment.
    */
   public SodSendInvoiceActivity() {
      this.context = this;
      this.currentStep = 1;
      this.invoice = new Invoice();
      new NamedPlace();
      this.commodity = new InvoiceModel();
      this.chatRoom = new AdGrid();
   }

   /**
    * Records the chosen seller and opens the step-4 summary. It can be reached from a step-3
    * fragment or from the end of the arrow's step-3 animation.
    */
   @Override
   public final void setSelectedItem(CallbackResult result) {
      // line34 is still visible only if the arrow has not already moved to dot 4. When the arrow's
      // own end action calls this method it has just hidden line34, so the slide is not played
      // twice.
      if (this.binding.line34.getVisibility() == View.VISIBLE) {
         this.binding.arrowNextStep.animate().x((float)(this.binding.dotStep4.getX() + (float)(this.binding.dotStep4.getMeasuredWidth() / 2))).setDuration((long)this.animationDuration).withEndAction(new Runnable() {
            public void run() {
               SodSendInvoiceActivity.this.currentStep = 4;
               AppUtils.tintImage(SodSendInvoiceActivity.this.context, SodSendInvoiceActivity.this.binding.dotStep3, R.color.colorGreen);
               SodSendInvoiceActivity.this.binding.line34.setVisibility(View.INVISIBLE);
            }
         }).start();
      }

      // submitInvoice later reads name, mobile and hasFactor from this supplier as "name",
      // "alternativeMobile" and "factorWilling".
      this.invoice.supplier = result;
      // The step-5 summary reads the seller as the applicant.
      this.invoice.applicant.name = result.name;
      this.invoice.applicant.phone = result.mobile;
      this.invoice.applicant.isRegistered = result.hasFactor;
      // The step is set at once, not after the animation, so the step-4 fragment appears without
      // waiting and the next arrow tap goes to submission.
      this.currentStep = 4;
      this.showStep(4);
   }

   /**
    * When online it only shows the chat progress spinner. When offline it shows the not-connected
    * message in the chat error area. It never hides the other view.
    */
   public final void showInternetStatus() {
      if (NetworkUtils.isOnline(this.context)) {
         ((ContentLoadingProgressBar)this.binding.chatBox.progressBar).setVisibility(View.VISIBLE);
      } else {
         ((TextView)this.binding.chatBox.errorText).setText(R.string.internet_not_connected_error);
         ((LinearLayout)this.binding.chatBox.errorLayout).setVisibility(View.VISIBLE);
      }

   }

   /**
    * Sends the assembled invoice as a JSON POST. The reply reaches onResult with the request path
    * "/v1/invoices/sod". The caller has already disabled the arrow, and it is enabled again on the
    * offline path here or in onResult.
    */
   public final void submitInvoice() {
      // Swaps the arrow icon for a spinner while the request is in flight.
      this.binding.arrowImage.setVisibility(View.INVISIBLE);
      this.binding.arrowProgress.setVisibility(View.VISIBLE);
      if (NetworkUtils.isOnline(this.context)) {
         // The client is built with this activity as its listener, and its headers and HTTP client
         // are reused for the request below.
         ApiClient apiClient = new ApiClient(this.context, this);
         Invoice sodInvoice = this.invoice;
         apiClient.currentRequestName = "registerSOD";
         JSONObject body = new JSONObject();
         try {
            // The applicant is the buyer whose details onCreate took from the commodity, and the
            // responder is the cached account of the current user.
            body.put("applicant", sodInvoice.details.accountId);
            body.put("responder", sodInvoice.userCache.accountId);
            body.put("name", sodInvoice.supplier.name);
            body.put("alternativeMobile", sodInvoice.supplier.mobile);
            body.put("factorWilling", sodInvoice.supplier.hasFactor);
            JSONArray commodities = new JSONArray();
            // Builds one JSON object per commodity. onCreate adds the first commodity, so the
            // array has at least that entry.
            for (int i = 0; i < sodInvoice.commodities.size(); i++) {
               CommodityDetails details = sodInvoice.commodities.get(i).settings;
               JSONObject item = new JSONObject();
               item.put("_id", sodInvoice.commodities.get(i).id);
               item.put("criterion", details.criterionCode);
               item.put("criterionKey", details.unitCode);
               // Removes thousands separators, so "1,250,000" is sent as "1250000". It stays a
               // string.
               item.put("criterionAmount", details.amount.replace(",", ""));
               item.put("timeType", details.durationUnit);
               item.put("timeValue", details.time);
               item.put("price", details.unitPrice);
               item.put("packing", details.packageType);
               item.put("desc", details.description);
               item.put("paymentType", details.paymentType);
               commodities.put(item);
            }
            body.put("commodities", commodities);
         } catch (JSONException e) {
            e.printStackTrace();
         }
         HttpRequest.PostRequestBuilder builder = new HttpRequest.PostRequestBuilder<>("https://biz.app.example/api/v1/invoices/sod");
         builder.addHeaders(apiClient.bizHeaders);
         builder.addJsonBody(body);
         builder.requestMode = 3;
         builder.contentType = "application/json; charset=utf-8";
         builder.httpClient = apiClient.httpClient;
         HttpRequest request = new HttpRequest<>(builder);
         request.client = apiClient.httpClient;
         // The reply is handed to SodInvoiceRequest, which was built with the apiClient that holds
         // this activity as listener.
         request.getAsJsonObject(new SodInvoiceRequest(apiClient));
      } else {
         Toast.makeText(this.context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
         this.binding.arrowImage.setVisibility(View.VISIBLE);
         this.binding.arrowProgress.setVisibility(View.INVISIBLE);
         this.binding.arrowNextStep.setEnabled(true);
      }

   }

   /**
    * Chooses the toast text from the reply's code. A code such as 400 shows the server's "result"
    * text, while a code of 0 or of 500 and above shows the generic API error. If either key is
    * missing, the JSONException is only printed and no toast appears.
    */
   public final void showApiError(JSONObject response) {
      try {
         if (response.getInt("code") != 0 && response.getInt("code") < 500) {
            Toast.makeText(this.context, response.getString("result"), Toast.LENGTH_SHORT).show();
         } else {
            Context activityContext = this.context;
            Toast.makeText(activityContext, activityContext.getString(R.string.api_response_error), Toast.LENGTH_SHORT).show();
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   /**
    * Replaces the content container's fragment with the one for the given step. Values outside 1
    * to 5 do nothing. The transactions are not added to the back stack, so Back never walks
    * through the steps; onBackPressed handles it instead.
    */
   public final void showStep(int step) {
      if (step == 1) {
         SodSendInvoiceStep1Fragment fragment = new SodSendInvoiceStep1Fragment(this.invoiceId);
         // Only the step-1 fragment receives the commodity directly. The later steps read the
         // shared invoice through getAdapter.
         fragment.invoice = this.commodity;
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.replace(R.id.layout_invoice_content, fragment, null);
         transaction.commit();
      } else if (step == 2) {
         SodSendInvoiceStep2Fragment fragment = new SodSendInvoiceStep2Fragment(this.invoiceId);
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.replace(R.id.layout_invoice_content, fragment, null);
         transaction.commit();
      } else if (step == 3) {
         InvoiceStep3Fragment fragment = new InvoiceStep3Fragment(this.invoiceId);
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.replace(R.id.layout_invoice_content, fragment, null);
         transaction.commit();
      } else if (step == 4) {
         InvoiceSummaryFragment fragment = new InvoiceSummaryFragment(this.invoiceId);
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.replace(R.id.layout_invoice_content, fragment, null);
         transaction.commit();
      } else if (step == 5) {
         // The chat button becomes visible only at step 5, once the invoice exists on the server.
         this.binding.chatButton.setVisibility(View.VISIBLE);
         ResumeSummaryFragment fragment = new ResumeSummaryFragment(this.invoiceId);
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.replace(R.id.layout_invoice_content, fragment, null);
         transaction.commit();
      }

   }

   /**
    * Messages are added only while the chat panel is open. The list change and the view work are
    * both moved to the UI thread.
    */
   public final void addChatMessage(AdInfo message) {
      // When the chat panel is hidden, the message is dropped and not queued.
      if (this.binding.chatLayout.getVisibility() == View.VISIBLE) {
         this.runOnUiThread(new Runnable() {
               public void run() {
                  SodSendInvoiceActivity.this.chatRoom.addItem(message);
                  // The first message gets a new adapter over chatRoom.items. Later messages only
                  // notify the existing adapter.
                  if (SodSendInvoiceActivity.this.chatRoom.items.size() == 1) {
                     SodSendInvoiceActivity.this.adapter = new ChatAdapter(SodSendInvoiceActivity.this.chatRoom.items);
                     ((RecyclerView)SodSendInvoiceActivity.this.binding.chatBox.messagesList).setAdapter(SodSendInvoiceActivity.this.adapter);
                  } else {
                     SodSendInvoiceActivity.this.adapter.notifyDataSetChanged();
                  }

                  // The scroll is posted to the list so it runs after the list has laid out the
                  // new row. The target is the last index, for example 4 when there are 5
                  // messages.
                  if (SodSendInvoiceActivity.this.adapter.getItemCount() > 0) {
                     ((RecyclerView)SodSendInvoiceActivity.this.binding.chatBox.messagesList).post(new Runnable() {
                           public void run() {
                              ((RecyclerView)SodSendInvoiceActivity.this.binding.chatBox.messagesList).smoothScrollToPosition(SodSendInvoiceActivity.this.adapter.getItemCount() - 1);
                           }
                        });
                  }

               }
            });
      }

   }

   /**
    * Returns null until onResult has parsed a successful registration.
    */
   public final Invoice getInvoiceResponse() {
      return this.invoiceResponse;
   }

   /**
    * Hands out the shared invoice itself, so any change a fragment makes to it is what
    * submitInvoice later sends.
    */
   @Override
   public final Invoice getAdapter() {
      return this.invoice;
   }

   @Override
   public final void setListener(SelectionStateChange listener) {
      this.navigator = listener;
   }

   /**
    * Handles a step fragment's request to advance. Position 2 slides the arrow to dot 2, but only
    * if the navigator already has an item. Position 3 slides it to dot 3, and position 5 submits
    * the invoice. Any other value, including 4, is ignored here; step 4 is reached through
    * setSelectedItem.
    */
   @Override
   public final void setPosition(int position) {
      if (position != 2) {
         if (position != 3) {
            if (position == 5) {
               // Disabling the arrow before submitting blocks a second tap from sending a
               // duplicate registration. It is re-enabled when the submission ends.
               this.binding.arrowNextStep.setEnabled(false);
               this.submitInvoice();
            }
         } else {
            // The arrow's target x is the dot's left edge plus half its measured width, computed
            // in integer division. For a dot at x 200 with width 41, that gives 200 + 20 = 220.
            this.binding.arrowNextStep.animate().x((float)(this.binding.dotStep3.getX() + (float)(this.binding.dotStep3.getMeasuredWidth() / 2))).setDuration((long)this.animationDuration).withEndAction(new Runnable() {
               public void run() {
                  SodSendInvoiceActivity.this.currentStep = 3;
                  AppUtils.tintImage(SodSendInvoiceActivity.this.context, SodSendInvoiceActivity.this.binding.dotStep2, R.color.colorGreen);
                  SodSendInvoiceActivity.this.binding.line23.setVisibility(View.INVISIBLE);
                  // The end action marks dot 2 green and hides the line from dot 2 to dot 3 before
                  // it shows the step-3 fragment.
                  SodSendInvoiceActivity.this.showStep(SodSendInvoiceActivity.this.currentStep);
               }
            }).start();
         }
      } else if (this.navigator.getItem() != null) {
         // This branch runs only when the navigator has an item, the same gate the arrow uses on
         // step 1.
         this.binding.arrowNextStep.animate().x((float)(this.binding.dotStep2.getX() + (float)(this.binding.dotStep2.getMeasuredWidth() / 2))).setDuration((long)this.animationDuration).withEndAction(new Runnable() {
            public void run() {
               SodSendInvoiceActivity.this.currentStep = 2;
               AppUtils.tintImage(SodSendInvoiceActivity.this.context, SodSendInvoiceActivity.this.binding.dotStep1, R.color.colorGreen);
               SodSendInvoiceActivity.this.binding.line12.setVisibility(View.INVISIBLE);
               SodSendInvoiceActivity.this.showStep(SodSendInvoiceActivity.this.currentStep);
            }
         }).start();
      }

   }

   /**
    * Routes every server reply by its "request" path. Registration maps to 0, loading the
    * invoice's messages maps to 1, and a sent chat message maps to 2. Any other path returns
    * without effect. Any exception, from a missing key to a null view, ends in the catch block at
    * the bottom.
    */
   @Override
   public final void onResult(JSONObject response) {
      try {
         String requestPath = response.getString("request");
         byte requestIndex = -1;
         // A switch on a string compares hash codes first, and the equals checks guard against
         // another path that happens to share a hash.
         switch(requestPath.hashCode()) {
         case -1556227612:
            if (requestPath.equals("/v1/invoices/sod")) {
               requestIndex = 0;
            }
            break;
         case 189929866:
            if (requestPath.equals("/v1/manage-chat/send-chat-message-without-room")) {
               requestIndex = 2;
            }
            break;
         case 1823651831:
            if (requestPath.equals("/v1/manage-chat/get-invoice-messages")) {
               requestIndex = 1;
            }
         }

         if (requestIndex != 0) {
            if (requestIndex != 1) {
               if (requestIndex != 2) {
                  return;
               }

               // A successful send clears the input, makes the list visible, hides the empty,
               // loading and error views, and appends the parsed message.
               if (response.getBoolean("isSuccess")) {
                  ((EditText)this.binding.chatBox.messageInput).setText("");
                  ((RecyclerView)this.binding.chatBox.messagesList).setVisibility(View.VISIBLE);
                  ((TextView)this.binding.chatBox.emptyText).setVisibility(View.GONE);
                  ((ContentLoadingProgressBar)this.binding.chatBox.progressBar).setVisibility(View.GONE);
                  ((LinearLayout)this.binding.chatBox.errorLayout).setVisibility(View.GONE);
                  AdInfo message = NetworkUtils.parseAdInfo(response.getJSONObject("result").getJSONObject("data"));
                  this.chatRoom.addItem(message);
                  // The same first-message and later-message adapter handling as addChatMessage,
                  // run here directly because onResult already updates the views.
                  if (this.chatRoom.items.size() == 1) {
                     this.adapter = new ChatAdapter(this.chatRoom.items);
                     ((RecyclerView)this.binding.chatBox.messagesList).setAdapter(this.adapter);
                  } else {
                     this.adapter.notifyDataSetChanged();
                  }

                  if (this.adapter.getItemCount() > 0) {
                     ((RecyclerView)this.binding.chatBox.messagesList).post(new Runnable() {
                        public void run() {
                           ((RecyclerView)SodSendInvoiceActivity.this.binding.chatBox.messagesList).smoothScrollToPosition(SodSendInvoiceActivity.this.adapter.getItemCount() - 1);
                        }
                     });
                  }
               }

               ((ContentLoadingProgressBar)this.binding.chatBox.sendProgress).setVisibility(View.GONE);
               // The send spinner is hidden and the send button restored whether or not the send
               // succeeded, so the user can send again.
               this.binding.chatBox.sendButton.setVisibility(View.VISIBLE);
               return;
            }

            // A successful history load copies each field of the parsed room into the existing
            // chatRoom, so the chatRoom object keeps its identity.
            if (response.getBoolean("isSuccess")) {
               JSONObject data = response.getJSONObject("result").getJSONObject("data");
               // The cached account id is refreshed from the profile before the room is parsed.
               SearchState.cache.accountId = UserPrefs.getProfileAccountId(this);
               AdGrid parsedRoom = NetworkUtils.parseAdGrid(data);
               AdGrid room = this.chatRoom;
               room.items = parsedRoom.items;
               room.expanded = parsedRoom.expanded;
               room.visible = parsedRoom.visible;
               room.selectedIndex = parsedRoom.selectedIndex;
               room.columns = parsedRoom.columns;
               room.spanCount = parsedRoom.spanCount;
               room.rows = parsedRoom.rows;
               room.maxItems = parsedRoom.maxItems;
               // No messages shows the empty text in place of the list. Otherwise a new adapter
               // over the parsed items is attached and scrolled to the last message.
               if (parsedRoom.items.size() == 0) {
                  ((TextView)this.binding.chatBox.emptyText).setVisibility(View.VISIBLE);
                  ((RecyclerView)this.binding.chatBox.messagesList).setVisibility(View.GONE);
               } else {
                  ((TextView)this.binding.chatBox.emptyText).setVisibility(View.GONE);
                  ((RecyclerView)this.binding.chatBox.messagesList).setVisibility(View.VISIBLE);
                  this.adapter = new ChatAdapter(parsedRoom.items);
                  ((RecyclerView)this.binding.chatBox.messagesList).setAdapter(this.adapter);
                  ((RecyclerView)this.binding.chatBox.messagesList).post(new Runnable() {
                     public void run() {
                        ((RecyclerView)SodSendInvoiceActivity.this.binding.chatBox.messagesList).smoothScrollToPosition(SodSendInvoiceActivity.this.adapter.getItemCount() - 1);
                     }
                  });
               }

               ((ContentLoadingProgressBar)this.binding.chatBox.progressBar).setVisibility(View.GONE);
               ((LinearLayout)this.binding.chatBox.errorLayout).setVisibility(View.GONE);
               return;
            }

            ((ContentLoadingProgressBar)this.binding.chatBox.progressBar).setVisibility(View.GONE);
            ((LinearLayout)this.binding.chatBox.errorLayout).setVisibility(View.VISIBLE);
            ((TextView)this.binding.chatBox.emptyText).setVisibility(View.GONE);
            return;
         }

         // A successful registration stores the parsed invoice, unlocks the chat and slides the
         // arrow to dot 5. The end action turns the arrow into a green "done" button, enables it
         // again and shows the step-5 fragment.
         if (response.getBoolean("isSuccess")) {
            JSONObject data = response.getJSONObject("result").getJSONObject("data");
            this.invoiceResponse = NetworkUtils.parseInvoice(UserPrefs.getProfileAccountId(this.context), data);
            this.binding.chatButtonAlarmLayout.setVisibility(View.VISIBLE);
            // Registers this activity as the search callback held in SearchState.
            SearchState.searchCallback = this;
            // The chat title shows the buyer's criterionKey from the invoice details.
            this.binding.chatBox.titleText.setText(this.invoice.details.criterionKey);
            this.binding.arrowImage.setVisibility(View.VISIBLE);
            this.binding.arrowProgress.setVisibility(View.INVISIBLE);
            this.binding.chatButton.setVisibility(View.VISIBLE);
            this.binding.arrowNextStep.animate().x((float)(this.binding.dotStep5.getX() + (float)(this.binding.dotStep5.getMeasuredWidth() / 2))).setDuration((long)this.animationDuration).withEndAction(new Runnable() {
               public void run() {
                  SodSendInvoiceActivity.this.currentStep = 5;
                  AppUtils.tintImage(SodSendInvoiceActivity.this.context, SodSendInvoiceActivity.this.binding.dotStep4, R.color.colorGreen);
                  SodSendInvoiceActivity.this.binding.line45.setVisibility(View.INVISIBLE);
                  SodSendInvoiceActivity.this.binding.arrowNextStep.setBackground(ContextCompatHelper.getDrawable(SodSendInvoiceActivity.this.context, R.drawable.background_green_round));
                  SodSendInvoiceActivity.this.binding.arrowImage.setImageResource(R.drawable.ic_done_all);
                  // The done icon gets the same 8cdp padding on all four sides.
                  SodSendInvoiceActivity.this.binding.arrowImage.setPadding(SodSendInvoiceActivity.this.getResources().getDimensionPixelSize(R.dimen._8cdp), SodSendInvoiceActivity.this.getResources().getDimensionPixelSize(R.dimen._8cdp), SodSendInvoiceActivity.this.getResources().getDimensionPixelSize(R.dimen._8cdp), SodSendInvoiceActivity.this.getResources().getDimensionPixelSize(R.dimen._8cdp));
                  SodSendInvoiceActivity.this.binding.arrowNextStep.setEnabled(true);
                  SodSendInvoiceActivity.this.showStep(SodSendInvoiceActivity.this.currentStep);
               }
            }).start();
         } else {
            this.binding.arrowImage.setVisibility(View.VISIBLE);
            this.binding.arrowProgress.setVisibility(View.INVISIBLE);
            this.binding.arrowNextStep.setEnabled(true);
            this.showApiError(response);
         }
      } catch (Exception e) {
         this.binding.arrowImage.setVisibility(View.VISIBLE);
         this.binding.arrowProgress.setVisibility(View.INVISIBLE);
         this.binding.arrowNextStep.setEnabled(true);
         this.showApiError(response);
      }

   }

   /**
    * Back has three layers. An open chat panel is closed first and the chat button goes back to
    * its gray look. Next, a "full_dialog" entry on top of the back stack is popped. Otherwise a
    * warning dialog asks the user to confirm leaving, because the work done in the wizard will be
    * lost.
    */
   @Override
   public final void onBackPressed() {
      if (this.binding.chatLayout.getVisibility() == View.VISIBLE) {
         this.binding.chatLayout.setVisibility(View.GONE);
         this.binding.chatButton.setBackgroundResource(R.drawable.border_gray_circle);
         AppUtils.tintImage(this.context, this.binding.chatButton, R.color.bravitia_g3);
      } else {
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         // A full-screen dialog fragment on top of the back stack is popped first
         if (fragmentManager.getBackStackEntryCount() > 0 && fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName().equals("full_dialog")) {
            fragmentManager.popBackStack();
         } else {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.layout_dialog);
            ImageView titleIcon = (ImageView)dialog.findViewById(R.id.ic_dialog_title);
            TextView titleText = (TextView)dialog.findViewById(R.id.txt_dialog_title);
            TextView descText = (TextView)dialog.findViewById(R.id.txt_dialog_desc);
            TextView noButton = (TextView)dialog.findViewById(R.id.btn_dialog_no);
            TextView okButton = (TextView)dialog.findViewById(R.id.btn_dialog_ok);
            titleText.setText("هشدار");
            descText.setText("در صورت بسته شدن این صفحه فعالیت های انجام شده نادیده گرفته می شود.  آیا مطمئن هستید؟");
            g1_2.j(noButton, "خیر", okButton, "بله", 0);
            noButton.setVisibility(View.VISIBLE);
            titleIcon.setColorFilter(ContextCompatHelper.getColor(this.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
            okButton.setOnClickListener(new app.adapter.ActionClickListener5(8, this, dialog));
            noButton.setOnClickListener(new DismissDialogClickListener(dialog, 5));
            dialog.show();
         }
      }

   }

   /**
    * The order here matters. The binding must exist before any view is touched, and the commodity
    * from the intent must be in place before the invoice is seeded and step 1 is shown, since the
    * step-1 fragment receives that commodity.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = SendInvoiceBinding.inflate(this.getLayoutInflater());
      View root = this.binding.root;
      this.setContentView(root);
      (new Handler()).postDelayed(new s1(10, this), 1000L);
      // Loads the user's profile image by its stored name, with an account icon as placeholder.
      ImageRequest imageRequest = ImageLoader.with(this).load(StringHelper.newBuilder("https://auth.app.example/downloads/").append(UserPrefs.getProfileImage(this)).toString());
      imageRequest.placeholder(R.drawable.ic_account_circle_24px);
      imageRequest.into(this.binding.userPhoto, null);
      this.invoice.requestType = 2;
      this.invoice.responseType = 2;
      // The launching intent must carry a serializable "commodity" extra. Without it, the next
      // line fails on a null commodity.
      this.commodity = (InvoiceModel)this.getIntent().getSerializableExtra("commodity");
      this.invoice.details = this.commodity.location;
      // Step 2 lists the buyer's demands by this id; the summaries read the buyer as the
      // applicant (step 4) and as businessInfo (step 5).
      this.invoice.user.id = this.commodity.location.id;
      // Each chained assignment writes one buyer value to two places. For example, the full name
      // goes to both applicant.tags and businessInfo.personName.
      this.invoice.applicant.tags = this.invoice.businessInfo.personName = this.commodity.location.fullName;
      this.invoice.applicant.customerName = this.invoice.businessInfo.companyName = this.commodity.location.companyName;
      this.invoice.applicant.displayPrice = this.invoice.businessInfo.address = this.commodity.location.phone;
      CallbackResult initialResult = new CallbackResult();
      // Fall back to criterionKey when timeValue is blank
      if (this.invoice.details.timeValue.trim().equals("")) {
         initialResult.name = this.invoice.details.criterionKey;
      } else {
         initialResult.name = this.invoice.details.timeValue;
      }

      // The initial result carries the buyer's place as its alternativeMobile.
      initialResult.alternativeMobile = this.invoice.details.place;
      this.invoice.initialResult = initialResult;
      this.invoice.userCache = SearchState.cache;
      this.binding.pdfImage.setVisibility(View.GONE);
      // Copies the commodity's amount, address, status and reference into a request object stored
      // as the commodity's preferences.
      CommodityRequest commodityRequest = new CommodityRequest();
      commodityRequest.setDigits(this.commodity.amount.digits);
      commodityRequest.value = this.commodity.amount.value;
      commodityRequest.unit = this.commodity.amount.unit;

      String date;
      try {
         // The commodity's currency field holds the date, which is converted to a Jalali date in
         // the Asia/Tehran time zone. If the conversion throws, the raw string is kept unchanged.
         date = AppUtils.toJalaliDate(this.commodity.currency, TimeZone.getTimeZone("Asia/Tehran"));
      } catch (Exception e) {
         date = this.commodity.currency;
      }

      commodityRequest.date = date;
      commodityRequest.address = this.commodity.customerAddress;
      commodityRequest.status = this.commodity.status;
      commodityRequest.reference = this.commodity.reference;
      this.commodity.preferences = commodityRequest;
      // Adding the commodity here is what puts it into the "commodities" array that submitInvoice
      // sends.
      this.invoice.commodities.add(this.commodity);
      // Pull-to-refresh is switched off and any refresh indicator stopped, since this screen has
      // nothing to reload.
      this.binding.swipeLayout.setEnabled(false);
      this.binding.swipeLayout.setRefreshing(false);
      this.showStep(this.currentStep);
      // The close button opens the same warning dialog that Back shows when nothing else is open.
      this.binding.closeButton.setOnClickListener(new ExitClickListener() {
         public void onClick(View view) {
            Dialog dialog = new Dialog(SodSendInvoiceActivity.this);
            ImageView titleIcon = (ImageView)DialogViews.setDialogLayout(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
            TextView titleText = (TextView)dialog.findViewById(R.id.txt_dialog_title);
            TextView descText = (TextView)dialog.findViewById(R.id.txt_dialog_desc);
            TextView noButton = (TextView)dialog.findViewById(R.id.btn_dialog_no);
            TextView okButton = (TextView)dialog.findViewById(R.id.btn_dialog_ok);
            titleText.setText("هشدار");
            descText.setText("در صورت بسته شدن این صفحه فعالیت های انجام شده نادیده گرفته می شود.  آیا مطمئن هستید؟");
            g1_2.j(noButton, "خیر", okButton, "بله", 0);
            noButton.setVisibility(View.VISIBLE);
            titleIcon.setColorFilter(ContextCompatHelper.getColor(SodSendInvoiceActivity.this.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
            okButton.setOnClickListener(new app.adapter.ActionClickListener5(9, this, dialog));
            noButton.setOnClickListener(new DismissDialogClickListener(dialog, 6));
            dialog.show();
         }
      });
      // Handles the arrow according to the current step. Step 1 needs the navigator's item, and
      // step 3 needs its selected item. Step 2 moves on unconditionally. Step 4 submits the
      // invoice, and step 5 opens the main activity's invoices page and finishes this one.
      this.binding.arrowNextStep.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            if (SodSendInvoiceActivity.this.currentStep == 1) {
               if (SodSendInvoiceActivity.this.navigator.getItem() != null) {
                  SodSendInvoiceActivity.this.binding.arrowNextStep.animate().x((float)(SodSendInvoiceActivity.this.binding.dotStep2.getX() + (float)(SodSendInvoiceActivity.this.binding.dotStep2.getMeasuredWidth() / 2))).setDuration((long)SodSendInvoiceActivity.this.animationDuration).withEndAction(new Runnable() {
                     public void run() {
                        SodSendInvoiceActivity.this.currentStep = 2;
                        AppUtils.tintImage(SodSendInvoiceActivity.this.context, SodSendInvoiceActivity.this.binding.dotStep1, R.color.colorGreen);
                        SodSendInvoiceActivity.this.binding.line12.setVisibility(View.INVISIBLE);
                        SodSendInvoiceActivity.this.showStep(SodSendInvoiceActivity.this.currentStep);
                     }
                  }).start();
               }
            } else if (SodSendInvoiceActivity.this.currentStep == 2) {
               SodSendInvoiceActivity.this.binding.arrowNextStep.animate().x((float)(SodSendInvoiceActivity.this.binding.dotStep3.getX() + (float)(SodSendInvoiceActivity.this.binding.dotStep3.getMeasuredWidth() / 2))).setDuration((long)SodSendInvoiceActivity.this.animationDuration).withEndAction(new Runnable() {
                  public void run() {
                     SodSendInvoiceActivity.this.currentStep = 3;
                     AppUtils.tintImage(SodSendInvoiceActivity.this.context, SodSendInvoiceActivity.this.binding.dotStep2, R.color.colorGreen);
                     SodSendInvoiceActivity.this.binding.line23.setVisibility(View.INVISIBLE);
                     SodSendInvoiceActivity.this.showStep(SodSendInvoiceActivity.this.currentStep);
                  }
               }).start();
            } else if (SodSendInvoiceActivity.this.currentStep == 3) {
               // The end action of this slide hides line34 before it calls setSelectedItem, so
               // that method skips its own animation and only records the seller.
               if (SodSendInvoiceActivity.this.navigator.getSelectedItem() != null) {
                  SodSendInvoiceActivity.this.binding.arrowNextStep.animate().x((float)(SodSendInvoiceActivity.this.binding.dotStep4.getX() + (float)(SodSendInvoiceActivity.this.binding.dotStep4.getMeasuredWidth() / 2))).setDuration((long)SodSendInvoiceActivity.this.animationDuration).withEndAction(new Runnable() {
                     public void run() {
                        SodSendInvoiceActivity.this.currentStep = 4;
                        AppUtils.tintImage(SodSendInvoiceActivity.this.context, SodSendInvoiceActivity.this.binding.dotStep3, R.color.colorGreen);
                        SodSendInvoiceActivity.this.binding.line34.setVisibility(View.INVISIBLE);
                        SodSendInvoiceActivity.this.setSelectedItem(SodSendInvoiceActivity.this.navigator.getSelectedItem());
                     }
                  }).start();
               }
            } else if (SodSendInvoiceActivity.this.currentStep == 4) {
               // The arrow is disabled before submitting, so that further taps are ignored while
               // the request is in flight.
               SodSendInvoiceActivity.this.binding.arrowNextStep.setEnabled(false);
               SodSendInvoiceActivity.this.submitInvoice();
            } else if (SodSendInvoiceActivity.this.currentStep == 5) {
               Intent intent = new Intent(SodSendInvoiceActivity.this, MainActivity.class);
               // The flags are set on the intent before this activity finishes, and the "page"
               // extra tells the main activity to open its invoices page.
               intent.setFlags(268468224);
               intent.putExtra("page", "invoices");
               SodSendInvoiceActivity.this.startActivity(intent);
               SodSendInvoiceActivity.this.finish();
            }

         }
      });
      this.binding.chatButtonLayout.setVisibility(View.VISIBLE);
      this.binding.chatButtonLayout.setOnClickListener(new DispatchingClickListener(10, this));
      ((RelativeLayout)this.binding.chatBox.headerLayout).setOnClickListener(new app.adapter.BravitiaClickDispatcher(14, this));
      this.binding.chatLayout.setOnClickListener(new ClickDispatcher(9, this));
      ((EditText)this.binding.chatBox.messageInput).addTextChangedListener(new TextWatcher() {
         public void afterTextChanged(Editable editable) {
         }

         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
         }

         // Enables the send button and colors it blue only while the input has at least one
         // character, counting spaces. For example, typing "a" enables it and deleting back to
         // empty disables it again.
         public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            if (sequence.length() == 0) {
               SodSendInvoiceActivity.this.binding.chatBox.sendButton.setBackgroundResource(R.drawable.border_gray_circle);
               AppUtils.tintImage(SodSendInvoiceActivity.this.context, SodSendInvoiceActivity.this.binding.chatBox.sendButton, R.color.colorPrimary);
               SodSendInvoiceActivity.this.binding.chatBox.sendButton.setEnabled(false);
            } else {
               SodSendInvoiceActivity.this.binding.chatBox.sendButton.setBackgroundResource(R.drawable.primary_blue_circle);
               AppUtils.tintImage(SodSendInvoiceActivity.this.context, SodSendInvoiceActivity.this.binding.chatBox.sendButton, R.color.bravitia_g1);
               SodSendInvoiceActivity.this.binding.chatBox.sendButton.setEnabled(true);
            }

         }
      });
      // Sends the typed text as a chat message of title "text", stamped with the registered
      // invoice's time. The reply comes back to onResult as the sent-message case. While the
      // request runs, the send button is replaced by a spinner.
      this.binding.chatBox.sendButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            if (NetworkUtils.isOnline(SodSendInvoiceActivity.this.context)) {
               ((ContentLoadingProgressBar)SodSendInvoiceActivity.this.binding.chatBox.sendProgress).setVisibility(View.VISIBLE);
               SodSendInvoiceActivity.this.binding.chatBox.sendButton.setVisibility(View.GONE);
               AdInfo message = new AdInfo();
               message.title = "text";
               message.time = SodSendInvoiceActivity.this.invoiceResponse.time;
               message.description = ((EditText)SodSendInvoiceActivity.this.binding.chatBox.messageInput).getText().toString();
               (new ApiClient(SodSendInvoiceActivity.this.context, SodSendInvoiceActivity.this)).sendInvoiceChatMessage(message);
            } else {
               ((TextView)SodSendInvoiceActivity.this.binding.chatBox.errorText).setText(R.string.internet_not_connected_error);
               ((LinearLayout)SodSendInvoiceActivity.this.binding.chatBox.errorLayout).setVisibility(View.VISIBLE);
            }

         }
      });
      this.binding.chatBox.backButton.setOnClickListener(new ViewClickListener(8, this));
      // The list starts with an adapter over the still empty chatRoom.items and a vertical linear
      // layout manager.
      LinearLayoutManager layoutManager = new LinearLayoutManager(SodSendInvoiceActivity.this);
      this.adapter = new ChatAdapter(this.chatRoom.items);
      ((RecyclerView)this.binding.chatBox.messagesList).setAdapter(this.adapter);
      ((RecyclerView)this.binding.chatBox.messagesList).setLayoutManager(layoutManager);
   }

   @Override
   public final void onStart() {
      super.onStart();
   }

   @Override
   public final void onPause() {
      super.onPause();
   }

   /**
    * Click listener of the close button; the confirm button of its dialog finishes this activity
    * through outer.
    */
   public abstract class ExitClickListener implements View.OnClickListener {
      /**
       * Keeps a reference to the enclosing activity, captured when the listener is created.
       */
      public final SodSendInvoiceActivity outer = SodSendInvoiceActivity.this;
   }
}
