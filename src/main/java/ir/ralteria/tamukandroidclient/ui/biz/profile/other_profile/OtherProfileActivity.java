package ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile;
import base.BaseActivity;
public class OtherProfileActivity extends BaseActivity {
}
