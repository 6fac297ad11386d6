package app.graph;

/**
 * Finishes the edge handle held by its owner, if that handle is still
 * pending.
 */
class TaskStarter implements Runnable {

	/** The <code>EditorTask</code> that owns this runnable. */
	private final EditorTask editorTask;

	/**
	 * Creates a new instance of this datatype.
	 * 
	 * @param editorTask
	 *            the editorTask that owns this runnable
	 */
	TaskStarter(final EditorTask editorTask) {
		this.editorTask = editorTask;
	}

	/**
	 * Finishes the pending edge handle, if there is one, and clears it.
	 */
	public void run() {
		// Only a handle that exists and is still pending is finished; clearing it afterwards makes
		// any later run do nothing.
		if (EditorTask.getEdgeHandle(this.editorTask) != null
				&& EditorTask.getEdgeHandle(this.editorTask).isPending()) {
			EditorTask.getEdgeHandle(this.editorTask).finish();
			EditorTask.setEdgeHandle(this.editorTask, null);
		}
	}

}
