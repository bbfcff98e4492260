package ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile;
import base.BaseActivity;
public class EditProfileActivity extends BaseActivity {
}
