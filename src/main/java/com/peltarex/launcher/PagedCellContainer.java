package com.peltarex.launcher;

/**
 * A page of cells inside a paged view.
 */
interface PagedCellContainer {
    void clearCells();

    int getCurrentPage();
}
