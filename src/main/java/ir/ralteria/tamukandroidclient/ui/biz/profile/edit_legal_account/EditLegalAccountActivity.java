package ir.ralteria.tamukandroidclient.ui.biz.profile.edit_legal_account;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.bravitia.R;

import base.BaseActivity;

/**
 * Hosts the three steps of editing a legal (company) account outside the user-account area. The
 * launch extras ("id_key", the account's id) become the first step's arguments; the steps finish
 * this activity when they leave.
 */
public class EditLegalAccountActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_legal_account);
        if (savedInstanceState == null) {
            NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_edit_legal_account);
            host.getNavController().setGraph(R.xml.nav_graph_edit_legal_account, getIntent().getExtras());
        }
    }
}
