/*
 * Sets a sequence of workspaces, including repeats and null, on a DefaultWorkspaceManager and
 * records what its single listener hears. Only real changes produce events, and setting null
 * closes the current workspace.
 */
package de.seltezo.swinger.event;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DefaultWorkspaceManagerTest {

    @Test
    public void listenersHearTheOldAndNewWorkspaceOnlyWhenItChanges() {
        final List<String> heard = new ArrayList<String>();
        final DefaultWorkspaceManager<String> manager = new DefaultWorkspaceManager<String>();
        manager.addWorkspaceChangeListener(new WorkspaceChangeListener<String>() {
            public void openWorkspace(final WorkspaceChangeEvent<String> event) {
                // The first opening has no old workspace, and string concatenation turns that null
                // into "null".
                heard.add(event.getOldWorkspace() + "->" + event.getNewWorkspace());
            }

            public void closeWorkspace(final WorkspaceChangeEvent<String> event) {
                heard.add("closed " + event.getOldWorkspace());
            }
        });

        // Of the five calls only three change the value: null to first, first to second, and
        // second to null, which closes second. The two repeats fire nothing.
        manager.setWorkspace("first");
        manager.setWorkspace("first");
        manager.setWorkspace("second");
        assertEquals("second", manager.getWorkspace());
        manager.setWorkspace(null);
        manager.setWorkspace(null);

        assertEquals(Arrays.asList("null->first", "first->second", "closed second"), heard);
    }

}
