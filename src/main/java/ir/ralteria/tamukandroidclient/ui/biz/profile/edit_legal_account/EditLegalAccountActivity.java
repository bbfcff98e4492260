package ir.ralteria.tamukandroidclient.ui.biz.profile.edit_legal_account;
import base.BaseActivity;
public class EditLegalAccountActivity extends BaseActivity {
}
