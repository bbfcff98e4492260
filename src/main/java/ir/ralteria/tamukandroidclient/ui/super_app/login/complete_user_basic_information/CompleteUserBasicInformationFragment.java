/*
 * Collects a user's basic details and handles the server's reply to the save-name request.
 * onCreateView inflates the layout and builds the binding, which onViewCreated and onResult then
 * use, so onCreateView must run before either. On a successful reply the returned profile is
 * parsed and stored through UserPrefs, this screen is popped, and navigation continues to one of
 * two screens chosen by the host LoginActivity's appName. Failed replies, and any exception while
 * reading a reply, go to showError, which shows a toast.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.login.complete_user_basic_information;

import androidx.viewbinding.ViewBindings;

import app.adapter.ActionClickListener2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.api.ResponseListener;

import app.bravitia.R;

import app.ui.buttons.ClickRouter;

import app.cache2.UserPrefs;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;

import app.model4.UserProfile;

import androidx.navigation.Navigation;

import org.json.JSONException;
import org.json.JSONObject;

import network.NetworkUtils;

import views.CompleteUserBasicInformationBinding;

public class CompleteUserBasicInformationFragment extends Fragment implements ResponseListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Null until onCreateView assigns it; onViewCreated and onResult both dereference it.
     */
    public CompleteUserBasicInformationBinding binding;

    //Response Listener
    @Override
    public void onResult(JSONObject result) {
        ((BravitiaPrimaryDarkButton) binding.button).updateEnabledState(true);
        // The button has just been re-enabled for every reply, including replies to other requests
        // and ones that later fail, so it is never left disabled after a response.
        String request;
        try {
            // Each reply names the request path it answers; a missing "request" key throws
            // JSONException, which the catch turns into showError.
            request = result.getString("request");
            int whichMethod;

            whichMethod = request.hashCode();
            // The hash comparison is a cheap pre-check and equals confirms the exact path; any
            // other path maps to -1, matches no case, and the reply is ignored.
            switch (whichMethod == 93264221 && request.equals("/users/v1/save-name") ? 0 : -1) {
                case 0: {
                    if (result.getBoolean("isSuccess")) {
                        // The profile sits under result.data; a missing level throws before
                        // anything is saved or navigated, and the catch shows the error.
                        UserProfile profile = NetworkUtils.parseUserProfile(result.getJSONObject("result")
                                .getJSONObject("data"));
                        UserPrefs.saveUser(requireContext(), profile);
                        // The cast requires the host activity to be LoginActivity; if appName is
                        // null, the equals below throws after the profile is saved and the screen
                        // popped, and the catch calls showError.
                        String appName = ((LoginActivity) requireActivity()).appName;
                        // Popping first keeps this screen from staying under the next destination
                        // on the back stack.
                        Navigation.findNavController(requireView()).popBackStack();

                        //Go to select accountToLogin fragment for the listed apps else go to User Account fragment
                        if (appName.equals("biz.bravitia")
                                || appName.equals("job.bravitia")
                                || appName.equals("ads.bravitia")
                                || appName.equals("edu.bravitia")
                                || appName.equals("shop.bravitia")) {
                            // Only the five exact names above lead here; the comparison is
                            // case-sensitive, so any other value takes the else branch.
                            Navigation.findNavController(requireView())
                                    .navigate(R.id.action_to_selectAccountToLoginFragment,
                                            null,
                                            null);
                        } else {
                            Navigation.findNavController(requireView())
                                    .navigate(R.id.action_to_userAccountFragment,
                                            null,
                                            null);

                        }
                    } else {
                        // isSuccess false: the reply's code and text decide the toast.
                        showError(result);
                    }
                }
            }
        } catch (Exception e) {
            showError(result);
        }
    }

    /**
     * Picks the toast text from the reply's numeric code: 0 or any value from 500 up shows the
     * generic api_response_error string, while anything else, for example 400, shows the server's
     * "result" text; if a key is missing the JSONException is only printed and no toast appears.
     */
    public void showError(JSONObject result) {
        try {
            if (result.getInt("code") == 0 || result.getInt("code") >= 500) {
                Toast.makeText(requireContext(), requireContext().getString(R.string.api_response_error), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(requireContext(), result.getString("result"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Each required child is looked up in turn, and id is updated before each lookup so that a
        // failed lookup leaves that view's id in place for the error message.
        View v = inflater.inflate(R.layout.fragment_complete_user_basic_information, container, false);
        int id = R.id.btn_login;
        ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton btnLogin = ViewBindings.findChildViewById(v, id);
        if (btnLogin != null) {
            id = R.id.name_filed;
            ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText nameFiled = ViewBindings.findChildViewById(v, id);
            if (nameFiled != null) {
                id = R.id.national_code_filed;
                ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText nationalCodeFiled = ViewBindings.findChildViewById(v, id);
                if (nationalCodeFiled != null) {
                    id = R.id.txt_about_bravitia_checkmark;
                    TextView txtAboutBravitiaCheckmark = ViewBindings.findChildViewById(v, id);
                    if (txtAboutBravitiaCheckmark != null) {
                        // binding is set and its root returned only once all four views are found.
                        binding = new CompleteUserBasicInformationBinding((ConstraintLayout) v, btnLogin, nameFiled, nationalCodeFiled, txtAboutBravitiaCheckmark, 2);
                        return binding.getRoot();
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name turns the held id into a
        // readable name for the exception.
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BravitiaPrimaryDarkButton) binding.button).setOnClickListener(new ActionClickListener2(28, this));

        // Clicks are handed to separate listener objects that receive this fragment; both use
        // binding, so they rely on onCreateView having run.
        binding.label.setOnClickListener(new ClickRouter(1, this));
    }
}
