/*
 * Loads a list of posts over HTTP, then one featured image per post, and exposes the list, a
 * loading flag and error text as LiveData. Construction starts loadPosts. onResult handles
 * responses tagged with either request path: a posts response replaces the list and calls
 * loadFeaturedMedia for each post, and each media response fills in one imageUrl and reposts the
 * list. Failures of either kind go through handleError, which ends loading and clears canLoad.
 */
package wp.posts;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import common.UrlFormatter;

import app.api.ApiClient;
import app.api.MediaListener;
import app.api.ResponseListener;
import app.api.SaveNameHandler;

import app.storage.StoredValue;
import app.storage.WpPost;

import network.NetworkUtils;

import http.HttpRequest;

import queue.HttpQueue;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WpPostsViewModel extends AndroidViewModel implements ResponseListener {
   /**
    * Starts true and is set false by offline loadPosts and by each handleError branch that posts a
    * message.
    */
   public boolean canLoad;
   public int page;
   public ArrayList<WpPost> posts = new ArrayList<>();
   public MutableLiveData<ArrayList<WpPost>> postsLiveData;
   public MutableLiveData<Boolean> loadingState;
   public MutableLiveData<String> errorMessage;
   @SuppressLint({"StaticFieldLeak"})
   public Application application;

   public WpPostsViewModel(Application application) {
      super(application);
      this.postsLiveData = new MutableLiveData<>();
      this.loadingState = new MutableLiveData<>();
      this.canLoad = true;
      this.errorMessage = new MutableLiveData<>();
      this.page = 0;
      this.application = application;
      if (this.posts.isEmpty()) {
         this.loadPosts();
      } else {
         this.postsLiveData.postValue(this.posts);
      }

   }

   @Override
   public final void onResult(JSONObject response) {
      try {
         String request = response.getString("request");
         int requestType = -1;
         // The hash test only prefilters and equals confirms the match. Any other request leaves
         // requestType at -1, so neither branch runs and the response is ignored.
         int hashCode = request.hashCode();
         int index = 0;
         // dispatch on the request path: 0 = "v2/posts", 1 = "v2/media/"
         if (hashCode != -1923841408) {
            if (hashCode == 394877886 && request.equals("v2/media/")) {
               requestType = 1;
            }
         } else if (request.equals("v2/posts")) {
            requestType = 0;
         }

         if (requestType != 0) {
            if (requestType == 1) {
               if (response.getBoolean("isSuccess")) {
                  // The media's version is matched against featuredMediaId and its value becomes
                  // the image URL. Only the first matching post is updated, and the list is
                  // reposted even when none matches.
                  StoredValue media = NetworkUtils.parseStoredValue(response.getJSONObject("result"));
                  for (; index < this.posts.size(); index++) {
                     if (this.posts.get(index).featuredMediaId == media.version) {
                        this.posts.get(index).imageUrl = media.value;
                        break;
                     }
                  }

                  this.postsLiveData.postValue(this.posts);
                  return;
               }

               this.handleError(response);
            }
         } else {
            // Loading ends as soon as a posts response arrives, whether it succeeded or not.
            this.loadingState.postValue(false);
            if (response.getBoolean("isSuccess")) {
               JSONArray results = response.getJSONArray("result");
               ArrayList<WpPost> loaded = new ArrayList<>();
               for (; index < results.length(); index++) {
                  try {
                     loaded.add(NetworkUtils.parseWpPost(results.getJSONObject(index)));
                  } catch (JSONException e) {
                     // A malformed entry is logged and skipped, so one bad post does not drop the
                     // rest.
                     e.printStackTrace();
                  }
               }

               // The parsed list replaces the old one rather than appending. Images are then
               // requested one per post, so N posts produce N media requests.
               this.posts = loaded;
               this.postsLiveData.postValue(loaded);
               for (WpPost post : this.posts) {
                  this.loadFeaturedMedia(post.featuredMediaId);
               }
            } else {
               this.handleError(response);
            }
         }
      } catch (Exception e) {
         // Any JSON error, such as a missing request, isSuccess or result key, is reported the
         // same way as a failed request.
         this.handleError(response);
      }

   }

   public final void loadFeaturedMedia(int mediaId) {
      // Offline, only a toast is shown, and loadingState and canLoad stay as they are, unlike in
      // loadPosts.
      if (NetworkUtils.isNetworkAvailable(this.application)) {
         ApiClient client = new ApiClient(this.application, this);
         client.currentRequestName = "getWpFeaturedMedia";
         String url = UrlFormatter.format("https://vendor.example/wp-json/wp/v2/media/", mediaId);
         HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder<>(url);
         builder.priority = 3;
         builder.client = client.httpClient;
         HttpRequest request = new HttpRequest<>(builder);
         request.responseHandler = client.responseHandler;
         request.enqueue(new MediaListener(client));
      } else {
         Context context = this.application;
         Toast.makeText(context, context.getString(R.string.internet_not_connected_error), Toast.LENGTH_SHORT).show();
      }

   }

   public final void loadPosts() {
      // loadingState turns true before the request is queued and goes false again in onResult or
      // handleError.
      if (NetworkUtils.isNetworkAvailable(this.application)) {
         this.loadingState.postValue(true);
         ApiClient client = new ApiClient(this.application, this);
         client.currentRequestName = "getWpPosts";
         String url = "https://vendor.example/wp-json/wp/v2/posts";
         HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder<>(url);
         builder.priority = 3;
         builder.client = client.httpClient;
         HttpRequest request = new HttpRequest<>(builder);
         request.responseHandler = client.responseHandler;
         SaveNameHandler handler = new SaveNameHandler(client);
         request.responseType = 3;
         request.listener = handler;
         // Media requests call enqueue, but this request is added to the shared HttpQueue
         // singleton with a SaveNameHandler as its listener.
         HttpQueue.getInstance().add(request);
      } else {
         String message = this.application.getString(R.string.internet_not_connected_error);
         this.loadingState.postValue(false);
         this.canLoad = false;
         this.errorMessage.postValue(message);
      }

   }

   public final void handleError(JSONObject response) {
      String message;
      try {
         // Nonzero codes below 500, negatives included, show the server's own result text; 0 and
         // codes of 500 or above show the generic api_response_error. Example: code 404 shows
         // result, while code 503 shows the generic text.
         if (response.getInt("code") != 0 && response.getInt("code") < 500) {
            message = response.getString("result");
            this.loadingState.postValue(false);
            this.canLoad = false;
            this.errorMessage.postValue(message);
            return;
         }

         message = this.application.getString(R.string.api_response_error);
         this.loadingState.postValue(false);
         this.canLoad = false;
         this.errorMessage.postValue(message);
      } catch (JSONException e) {
         // A missing code or result key is only logged, so no message is posted and loadingState
         // keeps its last value.
         e.printStackTrace();
      }

   }
}
