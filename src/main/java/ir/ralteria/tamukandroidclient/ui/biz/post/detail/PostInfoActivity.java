package ir.ralteria.tamukandroidclient.ui.biz.post.detail;
import base.BaseActivity;
public class PostInfoActivity extends BaseActivity {
}
