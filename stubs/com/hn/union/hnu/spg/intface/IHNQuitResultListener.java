// Stand-in for the SDK (not the real SDK): the answer to the quit dialog.
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
