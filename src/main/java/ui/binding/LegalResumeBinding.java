package ui.binding;

import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

/**
 * Holds the legal resume page: its scroll view and the containers of its six sections (business
 * info, about us, address, contact us, personnel, work experience).
 */
public final class LegalResumeBinding {
    public final NestedScrollView scrollView;

    public final FrameLayout legalInfo;

    public final FrameLayout container;

    public final FrameLayout addressSection;

    public final FrameLayout contactSection;

    public final FrameLayout personnelTab;

    public final FrameLayout contentLay;

    public LegalResumeBinding(NestedScrollView scrollView, FrameLayout legalInfo, FrameLayout container,
            FrameLayout addressSection, FrameLayout contactSection, FrameLayout personnelTab,
            FrameLayout contentLay) {
        this.scrollView = scrollView;
        this.legalInfo = legalInfo;
        this.container = container;
        this.addressSection = addressSection;
        this.contactSection = contactSection;
        this.personnelTab = personnelTab;
        this.contentLay = contentLay;
    }
}
