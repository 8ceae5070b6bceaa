/*
 * Holds one PieceViewHolder observer, which PieceView.setAdpater sets to a PieceViewCallback.
 */
package com.dodola.ui;

/**
 * 自定义Adapter适配器，用于成放置到ScrollView的view中
 */
public abstract class PieceAdapter<M> {

    private PieceViewHolder observer;

    public void setObserver(PieceViewHolder observer) {
        this.observer = observer;
    }
}
