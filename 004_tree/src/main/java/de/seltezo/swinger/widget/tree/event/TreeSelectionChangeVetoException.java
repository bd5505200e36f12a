package de.seltezo.swinger.widget.tree.event;

/**
 * This exception is a simple excuse for an <CODE>DtoTreeNodeAdapter</CODE>
 * to not to allow a selection inside the tree. Whenever the view detects
 * intentions to select the <CODE>DtoTreeNodeAdapter</CODE> with this exception.
 */
public class TreeSelectionChangeVetoException extends RuntimeException {

    /**
     * Unchecked, so listeners can throw it without declaring it. It carries no message or state.
     */
    private static final long serialVersionUID = -3299083398114813012L;

}
