package app.wallet.transactions;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import app.model.PagingState;

import app.api.ApiClient;

import app.api.ResponseListener;

import app.api.SearchTransactionsRequest;

import app.resume.model.ResumeAccountInfo;

import network.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * view model of the account transactions, loaded page by page
 * <p>
 * it implements {@link ResponseListener}
 * so the api responses arrive in {@link ResponseListener#onResult(JSONObject)}
 */
public final class TransactionsViewModel extends androidx.lifecycle.AndroidViewModel implements ResponseListener {

	/**
	 * store whether the page is the first page or not
	 */
	public boolean isFirstPage = true;

	/**
	 * stores the visible items count
	 */
	public int visibleItemCount;

	/**
	 * stores the total items count
	 */
	public int totalItemCount;

	/**
	 * stores the first visible item
	 */
	public int firstVisibleItem;

	/**
	 * store whether there are more pages remain for being called
	 */
	public boolean hasMorePages = false;

	/**
	 * the paging state object
	 */
	public PagingState pagingState = new PagingState(1);

	/**
	 * this is live data of the models
	 * list of transactions paged
	 */
	public MutableLiveData<ArrayList<ResumeAccountInfo>> transactionsLiveData = new MutableLiveData<>();

	/**
	 * whether the error has absorbed or not
	 */
	public boolean pageErrorEnabled = true;

	/**
	 * this is the error of paging data live data that
	 * should be implemented in the inner fragment's that uses paging
	 */
	public MutableLiveData<String> pageErrorLiveData = new MutableLiveData<>();

	/**
	 * whether the error has absorbed or not
	 */
	public boolean firstPageErrorEnabled = true;

	/**
	 * this is the error of first page live data
	 */
	public MutableLiveData<String> firstPageErrorLiveData = new MutableLiveData<>();

	/**
	 * this is the is loading flag of first page live data
	 */
	public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

	/**
	 * the application instance
	 */
	@SuppressLint("StaticFieldLeak")
	public Application application;

	/**
	 * creates the view model
	 *
	 * @param application the application of this app
	 */
	public TransactionsViewModel(Application application) {
		// Unlike the resumes view model, nothing loads here. Loading waits for loadTransactions
		// with an account id.
		super(application);
		this.application = application;
	}

	@Override
	public void onResult(JSONObject response) {
		try {
			String request = response.getString("request");

			switch (request) {
				// Only the transaction-search path is handled. Other request paths are ignored.
				case "/v1/transactions/search-in-user-transactions":

					loadingLiveData.postValue(false);

					if (response.getBoolean("isSuccess")) {
						JSONObject resultObj = response.getJSONObject("result");
						JSONObject dataObj = resultObj.getJSONObject("data");

						PagingState page = NetworkUtils.parseTransactionsPage(dataObj);

						// The first page replaces existing transactions. Later pages append.
						if (isFirstPage) {
							pagingState.items.clear();
						}

						pagingState.setLoading(page.loading);
						pagingState.setHasMore(page.hasMore);
						hasMorePages = page.hasMore;
						pagingState.setPage(page.getPage());
						pagingState.setOffset(page.offset);
						pagingState.setCount(page.count);
						pagingState.setLimit(page.getLimit());
						pagingState.setLimit(page.getLimit());
						pagingState.setTotal(page.total);
						pagingState.items.addAll(page.items);
						transactionsLiveData.postValue(pagingState.items);
					} else {
						// Set back to true after a failure so scrolling can request this page
						// again.
						hasMorePages = true;
						String error;

						try {
							// A non-zero code below 500, including a negative one, shows the
							// server's text. Otherwise the generic error string is used.
							if (response.getInt("code") != 0 && response.getInt("code") < 500) {
								error = response.getString("result");
							} else {
								error = application.getString(R.string.api_response_error);
							}

							if (isFirstPage) {
								loadingLiveData.postValue(false);
								firstPageErrorEnabled = false;
								firstPageErrorLiveData.postValue(error);
							} else {
								pageErrorEnabled = false;
								pageErrorLiveData.postValue(error);
							}
						} catch (JSONException e) {
							pageErrorEnabled = false;
							pageErrorLiveData.postValue("خطایی رخ داده!");
							e.printStackTrace();
						}
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			// Any other failure only clears the loading indicator.
			loadingLiveData.postValue(false);
			e.printStackTrace();
		}
	}

	/**
	 * load the account transactions paged
	 */
	public void loadTransactions(String accountId) {
		// First-page loads force hasMore and page 1, so a refresh always restarts even when the
		// last page was reached.
		if (isFirstPage) {
			this.pagingState.setHasMore(true);
		}

		if (this.pagingState.hasMore) {
			if (isFirstPage) {
				this.pagingState.setPage(1);
			}
			HashMap<String, String> map = new HashMap<>();
			// Every page request carries the account id. A new id only takes effect from the page
			// being requested.
			map.put("account", accountId);
			map.put("limit", "50");
			map.put("pageNumber", String.valueOf(pagingState.getPage()));

			// Offline: no request is sent, the error is posted, and hasMorePages is set to true so
			// a later scroll can retry.
			if (!NetworkUtils.isNetworkAvailable(application)) {
				String error;
				hasMorePages = true;
				error = application.getString(R.string.internet_not_connected_error);
				if (isFirstPage) {
					loadingLiveData.postValue(false);
					firstPageErrorEnabled = false;
					firstPageErrorLiveData.postValue(error);
				} else {
					pageErrorEnabled = false;
					pageErrorLiveData.postValue(error);
				}
				return;
			}
			if (isFirstPage)
				loadingLiveData.postValue(true);

			ApiClient client = new ApiClient(application, this);
			client.currentRequestName = "searchInUserTransactions";
			s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://auth.service.example/bapi/v1/transactions/search-in-user-transactions");
			builder.a(client.authHeaders);
			builder.f = client.httpClient;
			builder.b(map);
			s2.c_2 request = new s2.c_2<>(builder);
			request.q = client.httpClient;
			request.b(new SearchTransactionsRequest(client));
		}
	}
}
