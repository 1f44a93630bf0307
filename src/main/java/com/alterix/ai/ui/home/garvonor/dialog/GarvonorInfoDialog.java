/*
 * Shows a full-screen dialog that first plays a transition image and then shows an entry's text
 * split into up to four lines, plus a lucky-type label. onCreateView looks up every required view,
 * builds the DialogLotryInfoBinding and hides rlGarvonorInfo. It then starts the transition image
 * through loadGifImage and hands a GarvonorInfoDialogTask to MainThreadUtils.postDelayed.
 * bindGarvonorInfo, loadGifImage and hideLoadingView all read the binding field, so they can only
 * run after onCreateView has set it. onCreate sets the fullscreen style before the dialog is
 * built.
 */
package com.alterix.ai.ui.home.garvonor.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import databinding.DialogLotryInfoBinding;
import app.garvonor.db.GarvonorRecordEntry;

import com.alterix.ai.MipmapRes;
import com.alterix.ai.IdRes;
import com.alterix.ai.LayoutRes;
import com.alterix.ai.StyleRes;
import com.alterix.ai.base.utils.MainThreadUtils;
import com.alterix.ai.data.network.beans.response.garvonor.GarvonorInfo;
import com.alterix.ai.data.network.beans.response.garvonor.GarvonorInfoKt;
import com.alterix.ai.ui.home.viewmodel.GarvonorViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class GarvonorInfoDialog extends DialogFragment {
   /**
    * Null until onCreateView finds every required view; each method below passes it through
    * Intrinsics.checkNotNull, which throws NullPointerException when it is still null.
    */
   public DialogLotryInfoBinding binding;
   public boolean isResolved;
   /**
    * Pieces of the normalised content after splitting on 。, set only by bindGarvonorInfo with a
    * non-null info, and null when that info's content is null.
    */
   public List<String> contentLines;
   /**
    * Holds the content after separator normalisation, not the text as received from getContent.
    */
   public String content;
   public final GarvonorViewModel viewModel;
   public final GarvonorRecordEntry recordEntry;

   /**
    * viewModel is checked before it is stored. recordEntry is stored as given and may be null.
    */
   public GarvonorInfoDialog(GarvonorViewModel viewModel, GarvonorRecordEntry recordEntry) {
      super();
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      this.viewModel = viewModel;
      this.recordEntry = recordEntry;
   }

   /**
    * Fills the four content views and the lucky type label. Example: "Good luck, wealth.\nHealth"
    * becomes "Good luck。 wealth。。Health", collapses to "Good luck。 wealth。Health" and splits into
    * ["Good luck", " wealth", "Health"]. Views 1 to 3 get these pieces, get(3) throws, and view 4
    * keeps its old text.
    */
   public final void bindGarvonorInfo(GarvonorInfo garvonorInfo) {
      Integer noLuckyType = null;
      // With a null garvonorInfo, content and contentLines keep their previous values and the four
      // content views are left untouched.
      if (garvonorInfo != null) {
         this.content = garvonorInfo.getContent();
         // Every line break, quote and punctuation mark becomes a sentence separator
         Regex regex = new Regex("[\\r\\n\"'\\。\\，\\;\\.\\,\\;]");
         String rawContent = this.content;
         if (rawContent != null) {
            this.content = regex.replace(rawContent, "。");
         }

         // Each run of full stops, however long, becomes one, so no empty line is split off.
         this.content = this.content != null ? new Regex("。+").replace(this.content, "。") : null;
         // Kotlin's split with limit 0 keeps empty pieces, so a trailing separator yields a final
         // empty line, for example "A。B。" gives ["A", "B", ""].
         this.contentLines = this.content != null ? StringsKt.split(this.content, new String[]{"。"}, false, 0) : null;

         // Views are filled in order 1 to 4. When the list has fewer than four pieces, the get for
         // the first missing index throws, and the catch leaves that view and every later one
         // unchanged. A null binding also ends up in the catch without any error.
         try {
            DialogLotryInfoBinding dialogBinding = this.binding;
            Intrinsics.checkNotNull(dialogBinding);
            TextView firstLineView = dialogBinding.garvonorInfoContent1;
            List firstLines = this.contentLines;
            String line;
            if (firstLines != null) {
               line = (String)firstLines.get(0);
            } else {
               // With null content, each view gets setText(null), which a TextView shows as empty
               // text.
               line = null;
            }

            firstLineView.setText(line);
            dialogBinding = this.binding;
            Intrinsics.checkNotNull(dialogBinding);
            TextView secondLineView = dialogBinding.garvonorInfoContent2;
            List secondLines = this.contentLines;
            if (secondLines != null) {
               line = (String)secondLines.get(1);
            } else {
               line = null;
            }

            secondLineView.setText(line);
            dialogBinding = this.binding;
            Intrinsics.checkNotNull(dialogBinding);
            TextView thirdLineView = dialogBinding.garvonorInfoContent3;
            List thirdLines = this.contentLines;
            if (thirdLines != null) {
               line = (String)thirdLines.get(2);
            } else {
               line = null;
            }

            thirdLineView.setText(line);
            dialogBinding = this.binding;
            Intrinsics.checkNotNull(dialogBinding);
            TextView fourthLineView = dialogBinding.garvonorInfoContent4;
            List fourthLines = this.contentLines;
            if (fourthLines != null) {
               line = (String)fourthLines.get(3);
            } else {
               line = null;
            }

            fourthLineView.setText(line);
         } catch (Exception ignored) {
         }
      }

      Integer luckyType;
      if (garvonorInfo != null) {
         luckyType = garvonorInfo.getLuckyType();
      } else {
         luckyType = noLuckyType;
      }

      // Unlike the content block, this lookup is not inside the try. A null binding here throws
      // NullPointerException to the caller.
      DialogLotryInfoBinding luckyBinding = this.binding;
      Intrinsics.checkNotNull(luckyBinding);
      // This runs even when the content block above threw, so the lucky type label is always
      // updated. For a null garvonorInfo, getGarvonorLuckyName receives null.
      luckyBinding.tvLuckyType.setText((CharSequence)GarvonorInfoKt.getGarvonorLuckyName(luckyType));
   }

   /**
    * Shows the image resource gifRes in ivGif and starts its animation. It needs binding set and,
    * on the path below API 28, a fragment attached to a context.
    */
   public final void loadGifImage(int gifRes) {
      // API 28 added AnimatedImageDrawable, which plays an animated image itself once start is
      // called.
      if (Build.VERSION.SDK_INT >= 28) {
         DialogLotryInfoBinding gifBinding = this.binding;
         Intrinsics.checkNotNull(gifBinding);
         gifBinding.ivGif.setImageResource(gifRes);
         gifBinding = this.binding;
         Intrinsics.checkNotNull(gifBinding);
         // setImageResource has already decoded the resource. Only an AnimatedImageDrawable result
         // is started; any other drawable is shown still.
         Drawable drawable = gifBinding.ivGif.getDrawable();
         if (drawable instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable)drawable).start();
         }
      } else {
         // Older devices cannot animate the drawable themselves, so Glide loads it for this fragment
         RequestManagerRetriever retriever = Glide.get(this.requireContext()).getRequestManagerRetriever();
         // getClass() is called only for its NullPointerException if the retriever were null.
         retriever.getClass();
         if (this.getContext() == null) {
            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
         }

         RequestManager requestManager;
         // Off the main thread, the request is tied to the application context and does not follow
         // this fragment's lifecycle. On the main thread, it is tied to the fragment and stops
         // with it.
         if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.get(this.requireContext().getApplicationContext());
         } else {
            requestManager = retriever.get(this);
         }

         // load takes the resource id; into replaces whatever ivGif was showing with the loaded
         // image.
         RequestBuilder requestBuilder = requestManager.load(gifRes);
         DialogLotryInfoBinding gifBinding = this.binding;
         Intrinsics.checkNotNull(gifBinding);
         requestBuilder.into(gifBinding.ivGif);
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflating with a null parent and attachToRoot false returns an unattached root, and layout
      // params from a container are not applied to it.
      View view = inflater.inflate(LayoutRes.dialog_garvonor_info, null, false);
      // Id of the view looked up last, reported if it is missing
      int id = IdRes.fl_garvonor_info;
      // Each lookup runs only if the one before succeeded. The first null result skips straight to
      // the throw at the end, with id still holding the id that failed.
      FrameLayout flGarvonorInfo = (FrameLayout)com.alterix.ai.ViewBindings.findChildViewById(view, id);
      if (flGarvonorInfo != null) {
         id = IdRes.iv_gif;
         ImageView ivGif = (ImageView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
         if (ivGif != null) {
            id = IdRes.iv_garvonor_content_bg;
            ImageView ivGarvonorContentBg = (ImageView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
            if (ivGarvonorContentBg != null) {
               id = IdRes.iv_garvonor_info_close;
               ImageView ivGarvonorInfoClose = (ImageView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
               if (ivGarvonorInfoClose != null) {
                  id = IdRes.iv_garvonor_info_share;
                  ImageView ivGarvonorInfoShare = (ImageView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                  if (ivGarvonorInfoShare != null) {
                     id = IdRes.ll_garvonor_content;
                     LinearLayout llGarvonorContent = (LinearLayout)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                     if (llGarvonorContent != null) {
                        id = IdRes.ll_top;
                        // This view must exist in the layout, but the binding does not keep it.
                        // The same holds for rl_garvonor_resolve_content and tv_garvonor_resolve_title.
                        if ((RelativeLayout)com.alterix.ai.ViewBindings.findChildViewById(view, id) != null) {
                           id = IdRes.garvonor_info_content_1;
                           TextView garvonorInfoContent1 = (TextView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                           if (garvonorInfoContent1 != null) {
                              id = IdRes.garvonor_info_content_2;
                              TextView garvonorInfoContent2 = (TextView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                              if (garvonorInfoContent2 != null) {
                                 id = IdRes.garvonor_info_content_3;
                                 TextView garvonorInfoContent3 = (TextView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                 if (garvonorInfoContent3 != null) {
                                    id = IdRes.garvonor_info_content_4;
                                    TextView garvonorInfoContent4 = (TextView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                    if (garvonorInfoContent4 != null) {
                                       id = IdRes.garvonor_info_resolve_content_1;
                                       TextView garvonorInfoResolveContent1 = (TextView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                       if (garvonorInfoResolveContent1 != null) {
                                          id = IdRes.garvonor_info_resolve_content_2;
                                          TextView garvonorInfoResolveContent2 = (TextView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                          if (garvonorInfoResolveContent2 != null) {
                                             id = IdRes.garvonor_info_resolve_content_3;
                                             TextView garvonorInfoResolveContent3 = (TextView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                             if (garvonorInfoResolveContent3 != null) {
                                                id = IdRes.garvonor_info_resolve_content_4;
                                                TextView garvonorInfoResolveContent4 = (TextView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                                if (garvonorInfoResolveContent4 != null) {
                                                   id = IdRes.rl_garvonor_info;
                                                   RelativeLayout rlGarvonorInfo = (RelativeLayout)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                                   if (rlGarvonorInfo != null) {
                                                      id = IdRes.rl_garvonor_resolve;
                                                      RelativeLayout rlGarvonorResolve = (RelativeLayout)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                                      if (rlGarvonorResolve != null) {
                                                         id = IdRes.rl_garvonor_resolve_content;
                                                         if ((RelativeLayout)com.alterix.ai.ViewBindings.findChildViewById(view, id) != null) {
                                                            id = IdRes.tv_garvonor_request_again;
                                                            TextView tvGarvonorRequestAgain = (TextView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                                            if (tvGarvonorRequestAgain != null) {
                                                               id = IdRes.tv_garvonor_resolve;
                                                               TextView tvGarvonorResolve = (TextView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                                               if (tvGarvonorResolve != null) {
                                                                  id = IdRes.tv_garvonor_resolve_title;
                                                                  if ((TextView)com.alterix.ai.ViewBindings.findChildViewById(view, id) != null) {
                                                                     id = IdRes.tv_garvonor_suggest;
                                                                     TextView tvGarvonorSuggest = (TextView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                                                     if (tvGarvonorSuggest != null) {
                                                                        id = IdRes.tv_lucky_type;
                                                                        TextView tvLuckyType = (TextView)com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                                                        if (tvLuckyType != null) {
                                                                           this.binding = new DialogLotryInfoBinding((ConstraintLayout)view,
                                                                                   flGarvonorInfo, ivGif, ivGarvonorContentBg, ivGarvonorInfoClose, ivGarvonorInfoShare,
                                                                                   llGarvonorContent, garvonorInfoContent1, garvonorInfoContent2, garvonorInfoContent3, garvonorInfoContent4,
                                                                                   garvonorInfoResolveContent1, garvonorInfoResolveContent2, garvonorInfoResolveContent3, garvonorInfoResolveContent4, rlGarvonorInfo,
                                                                                   rlGarvonorResolve, tvGarvonorRequestAgain, tvGarvonorResolve, tvGarvonorSuggest, tvLuckyType);
                                                                           // 0 is View.VISIBLE and 4 is View.INVISIBLE, so
                                                                           // rlGarvonorInfo keeps its place in the layout while
                                                                           // it is hidden.
                                                                           ivGif.setVisibility(0);
                                                                           DialogLotryInfoBinding viewBinding = this.binding;
                                                                           Intrinsics.checkNotNull(viewBinding);
                                                                           viewBinding.rlGarvonorInfo.setVisibility(4);
                                                                           // This must follow the binding assignment, since
                                                                           // loadGifImage reads binding to reach ivGif.
                                                                           this.loadGifImage(MipmapRes.garvonor_draw_transition);
                                                                           // A GarvonorInfoDialogTask built with this fragment
                                                                           // and 0 is handed to MainThreadUtils.postDelayed
                                                                           // with a delay of 800L.
                                                                           MainThreadUtils.postDelayed(new GarvonorInfoDialogTask(this, 0), 800L);
                                                                           Dialog dialog = getDialog();
                                                                           if (dialog != null) {
                                                                              // Touches outside the window no longer cancel the
                                                                              // dialog; this call does not change how the back key
                                                                              // behaves.
                                                                              dialog.setCanceledOnTouchOutside(false);
                                                                           }

                                                                           dialog = getDialog();
                                                                           if (dialog != null) {
                                                                              Window window = dialog.getWindow();
                                                                              if (window != null) {
                                                                                 // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both
                                                                                 // width and height, so the window fills the screen,
                                                                                 // along with the fullscreen style set in onCreate.
                                                                                 window.setLayout(-1, -1);
                                                                              }
                                                                           }

                                                                           viewBinding = this.binding;
                                                                           Intrinsics.checkNotNull(viewBinding);
                                                                           ConstraintLayout root = viewBinding.root;
                                                                           Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                           return root;
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. getResourceName turns the saved id into its
      // resource name for the exception message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStyle(STYLE_NORMAL, StyleRes.DialogFullscreenStyle);
   }

   /**
    * Removes rlGarvonorInfo from the layout with GONE, then dismisses the dialog. This needs
    * binding to be set, or checkNotNull throws before dismiss is reached.
    */
   public final void hideLoadingView() {
      DialogLotryInfoBinding viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      viewBinding.rlGarvonorInfo.setVisibility(View.GONE);
      this.dismiss();
   }
}
