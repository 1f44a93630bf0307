/*
 * A clickable text span that, when tapped, sends a VIEW intent for a URL held as a static field on
 * AIBannerGuidesActivityAiBuddha.
 */
package com.alterix.ai.ui.guides;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 opens the terms link URL and every other mode opens the policy. Both draw in the same
 * link color with an underline.
 */
public final class WebLinkSpan extends ClickableSpan {
    public final int mode;

    public WebLinkSpan(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Context context = widget.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this");
        // policyUrl is the default, and only mode 0 replaces it.
        String webUrl = AIBannerGuidesActivityAiBuddha.policyUrl;
        switch (mode) {
            case 0:
                webUrl = AIBannerGuidesActivityAiBuddha.termsUrl;
                break;
        }
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        // Any failure to start the activity, such as no app able to open the link, is swallowed,
        // so the tap does nothing.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(webUrl));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Both branches call super.updateDrawState first, so the accent color and underline set
        // afterwards override the defaults it applies.
        switch (mode) {
            case 0:
                super.updateDrawState(ds);
                ds.setColor(AIBannerGuidesActivityAiBuddha.accentColor);
                ds.setUnderlineText(true);
                return;
            default:
                super.updateDrawState(ds);
                ds.setColor(AIBannerGuidesActivityAiBuddha.accentColor);
                ds.setUnderlineText(true);
        }
    }
}
