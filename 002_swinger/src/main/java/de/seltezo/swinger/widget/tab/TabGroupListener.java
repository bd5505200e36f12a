/*
 * Callback that receives each TabGroupEvent fired by a group it is registered with.
 */
package de.seltezo.swinger.widget.tab;

import java.util.EventListener;

public interface TabGroupListener extends EventListener {

  void tabGroupChange(final TabGroupEvent event);

}
