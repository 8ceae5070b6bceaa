/*
 * Base observer holding the PieceView an adapter is attached to.
 */
package com.dodola.ui;

public abstract class PieceViewHolder {


    final PieceView pieceView;

    public PieceViewHolder(PieceView pieceView) {
        this.pieceView = pieceView;
    }

}
