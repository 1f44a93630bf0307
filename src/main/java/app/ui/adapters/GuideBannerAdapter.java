/*
 * Binds the pages of a guide banner from GuideItem data. Each page shows a background image, a
 * button whose text and background come from the item, and a skip control. Button clicks go
 * through ForwardingClickListener to clickCallback with the page position, and skip clicks go to a
 * GuideDismissListener built on this adapter. onCreateHolder inflates the page layout and wraps it
 * in a BannerViewHolder.
 */
package app.ui.adapters;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.functions.PageClickCallback;
import app.functions.SkipCallback;
import app.ui.banner.BannerViewHolder;
import com.alterix.ai.LayoutRes;
import com.alterix.ai.ui.guides.GuideDismissListener;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

import model.GuideItem;

public final class GuideBannerAdapter extends BannerAdapter {
   /**
    * Receives the position of the page whose button was clicked.
    */
   public final PageClickCallback clickCallback;
   public final SkipCallback skipCallback;

   public GuideBannerAdapter(final ArrayList items, final PageClickCallback clickCallback, final SkipCallback skipCallback) {
      super(items);
      this.clickCallback = clickCallback;
      this.skipCallback = skipCallback;
   }

   @Override
   public final void onBindView(Object holderObject, Object dataObject, int position, int size) {
      // Each step checks holder and view for null and skips what is missing; a null item gives
      // resource 0 and null text.
      BannerViewHolder holder = (BannerViewHolder)holderObject;
      GuideItem item = (GuideItem)dataObject;
      if (holder != null) {
         View backgroundView = holder.backgroundView;
         if (backgroundView != null) {
            int backgroundRes;
            if (item != null) {
               backgroundRes = item.getGuideImageRes();
            } else {
               backgroundRes = 0;
            }

            // Resource 0 removes the background rather than setting one.
            backgroundView.setBackgroundResource(backgroundRes);
         }
      }

      TextView titleView;
      if (holder != null) {
         titleView = holder.titleView;
      } else {
         titleView = null;
      }

      if (titleView != null) {
         CharSequence title;
         if (item != null) {
            title = item.getGuideBtnText();
         } else {
            title = null;
         }

         titleView.setText(title);
      }

      if (holder != null) {
         // The title view doubles as the button: it also receives the button background and the
         // click listener.
         View titleBackgroundView = holder.titleView;
         if (titleBackgroundView != null) {
            int titleBackgroundRes;
            if (item != null) {
               titleBackgroundRes = item.getGuideBtnBgRes();
            } else {
               titleBackgroundRes = 0;
            }

            titleBackgroundView.setBackgroundResource(titleBackgroundRes);
         }
      }

      if (holder != null) {
         View clickableTitle = holder.titleView;
         if (clickableTitle != null) {
            // A new listener on each bind replaces the previous one, so a recycled view reports
            // the position of its current page.
            clickableTitle.setOnClickListener(new ForwardingClickListener(position, 0, this));
         }
      }

      if (holder != null) {
         View skipView = holder.skipView;
         if (skipView != null) {
            skipView.setOnClickListener(new GuideDismissListener(this, 1));
         }
      }

      // The skip view is hidden on page 3 and shown on every other page.
      View skipView;
      if (3 != position) {
         if (holder != null) {
            skipView = holder.skipView;
         } else {
            skipView = null;
         }

         // Visibility is set on every bind in both branches, so a recycled page view does not keep
         // the state left by another page.
         if (skipView != null) {
            skipView.setVisibility(VISIBLE);
         }
      } else {
         if (holder != null) {
            skipView = holder.skipView;
         } else {
            skipView = null;
         }

         if (skipView != null) {
            skipView.setVisibility(GONE);
         }
      }

   }

   @Override
   public final Object onCreateHolder(ViewGroup parent, int viewType) {
      Context context;
      if (parent != null) {
         context = parent.getContext();
      } else {
         context = null;
      }

      // attachToRoot is false because the banner's list attaches the page view itself; parent is
      // still passed so the layout's parameters are resolved against it.
      View view = LayoutInflater.from(context).inflate(LayoutRes.activity_ai_buddha_banner_guides_view_holder, parent, false);
      return new BannerViewHolder(view);
   }
}
