/*
 * PieceViewHolder that setAdpater hands to adapters, keeping a second view reference.
 */
package com.dodola.ui;

class PieceViewCallback extends PieceViewHolder {

    final PieceView pieceView2;

    PieceViewCallback(PieceView pieceView) {
        super(pieceView);
        pieceView2 = pieceView;

    }
}
