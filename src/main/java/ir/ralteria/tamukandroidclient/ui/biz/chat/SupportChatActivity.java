package ir.ralteria.tamukandroidclient.ui.biz.chat;
import base.BaseActivity;
public class SupportChatActivity extends BaseActivity {
}
