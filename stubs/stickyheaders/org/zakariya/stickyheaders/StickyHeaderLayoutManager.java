// Stand-in for StickyHeaders (org.zakariya.stickyheaders), not the real code: lays the sections of a
// SectioningAdapter out as a vertical list; the section headers scroll with their items (they are not
// pinned to the top).
package org.zakariya.stickyheaders;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {
    public StickyHeaderLayoutManager() {
        super(null);
    }
}
