/*
 * Bundles fifteen views of a card dialog: backCard and frontCard, a stamp, a hint, dismiss and
 * share buttons, four text lines, a resolvedContainer, and the close, retry, content and
 * lucky-name texts. Every field is final and set once in the constructor, so a binding always
 * points at the views it was built with.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of dialog_garvonor_info under the names the dialog's task and click listener use;
 * DialogLotryInfoBinding is the binding itself.
 */
public class LotryInfoDialogBinding {
    public final ImageView backCard;
    public final RelativeLayout frontCard;
    public final ImageView stampView;
    /**
     * hintText is a LinearLayout, not a TextView, so it has no setText; any text goes on its
     * children.
     */
    public final LinearLayout hintText;
    public final ImageView dismissButton;
    public final ImageView shareButton;
    public final TextView lineOne;
    public final TextView lineTwo;
    public final TextView lineThree;
    public final TextView lineFour;
    public final RelativeLayout resolvedContainer;
    public final TextView closeButton;
    public final TextView retryButton;
    public final TextView contentText;
    public final TextView luckyNameText;

    /**
     * With no access modifier, only classes in the databinding package can build one.
     */
    LotryInfoDialogBinding(ImageView backCard, RelativeLayout frontCard, ImageView stampView, LinearLayout hintText, ImageView dismissButton, ImageView shareButton, TextView lineOne, TextView lineTwo, TextView lineThree, TextView lineFour, RelativeLayout resolvedContainer, TextView closeButton, TextView retryButton, TextView contentText, TextView luckyNameText) {
        this.backCard = backCard;
        this.frontCard = frontCard;
        this.stampView = stampView;
        this.hintText = hintText;
        this.dismissButton = dismissButton;
        this.shareButton = shareButton;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.lineThree = lineThree;
        this.lineFour = lineFour;
        this.resolvedContainer = resolvedContainer;
        this.closeButton = closeButton;
        this.retryButton = retryButton;
        this.contentText = contentText;
        this.luckyNameText = luckyNameText;
    }
}
