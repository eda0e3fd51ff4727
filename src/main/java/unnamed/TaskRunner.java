/*
 * Provides an abstract Runnable whose shared state is a two-element TaskSlot array plus ready and
 * closed flags, all set in the constructor and volatile so writes are visible across threads.
 * Alongside it are static script helpers that edit an ObjectDefinition: clearing its param names,
 * parsing an argument string into objArgsW, and linking nodes from the selected model pair. run
 * takes a PendingTask off its list and then runs it with the deferred flag.
 */
package unnamed;

public abstract class TaskRunner implements Runnable {

    volatile TaskSlot[] slots;
    volatile boolean ready;
    volatile boolean closed;

    TaskRunner() {
        try {
            this.slots = new TaskSlot[2];
            this.ready = false;
            this.closed = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lp.<init>(").append(')').toString());
        }
    }

    static final void clearParamNames(ObjectDefinition definition, ScriptState engine, RenderRequest stack, byte check) {
        try {
            definition.paramNames = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lp.js(").append(')').toString());
        }
    }

    static final void setObjArgsFromString(ObjectDefinition definition, ScriptState engine, RenderRequest stack, int check) {
        try {
            // Takes the string operand from the object stack rather than the int stack.
            String text = (String)stack.objectStack[(stack.objectStackSize -= -235065217) * -1280143489];
            // drop the trailing marker character before parsing
            if(StringOps2.findSuffix(text, stack, -2027207960) != null) {
                if(check >= 1261789919) {
                    while(true) {
                    }
                }
                // Removes exactly one trailing character, and only when findSuffix returns
                // non-null.
                text = text.substring(0, text.length() - 1);
            }

            definition.objArgsW = StringUtil.parseArguments(text, stack, 52202576);
            // Set to true whenever parsing completes without an exception, regardless of the
            // parsed content.
            definition.hasObjectArrays = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lp.om(").append(')').toString());
        }
    }

    static final void dispatchLink(RenderRequest stack, int check) {
        try {
            // useSecondary selects which pair supplies the two nodes that are linked.
            ModelInfo scope = stack.useSecondary?stack.secondary:stack.primary;
            NodeLinker.link(scope.definition, scope.context, stack, (byte) 117);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lp.my(").append(')').toString());
        }
    }

    static final void run(PendingTask task, boolean deferred, byte check) { // takes the task off its queue and runs it (CacheUtil.flushPendingLists)
        task.unlink(0);
        // Unlinking comes first, so the task is already off its list while it runs.
        task.run(deferred);
    }
}
