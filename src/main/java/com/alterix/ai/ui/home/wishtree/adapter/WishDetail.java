/*
 * Pairs a record entry with its replies; both fields start null.
 */
package com.alterix.ai.ui.home.wishtree.adapter;

import app.taldetia.TaldeTiaRecordEntry;

import java.util.ArrayList;

public final class WishDetail {

    public TaldeTiaRecordEntry wish;

    public ArrayList replies;
}
