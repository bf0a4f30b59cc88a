/*
 * Carries an opcode, a target and one argument as plain Objects, and run casts both to the types
 * the chosen step needs. Opcodes 0 to 3 pick text or Call handlers on two callback types; anything
 * else reports an exception to the activity.
 */
package com.norvotec.ui.works.aiweb;

import okhttp3.Call;

// Runs a UI step that takes one argument; opcode selects the target type and step.
public final class ChatActivityTaskRunner implements Runnable {
    @Override
    public final void run() {
        // A wrong pairing of opcode and target or argument type only fails here, with a
        // ClassCastException, not when the runner is built.
        switch (this.opcode){
            case 0:
                AIWebChatActivity.AnonymousClass4.handleText((AIWebChatActivity.AnonymousClass4)target, (String)argument);
                break;
            case 1:
                AIWebChatActivity.AnonymousClass4.handleCall((AIWebChatActivity.AnonymousClass4)target, (Call)argument);
                break;
            case 2:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.handleText((AIWebChatActivity.WebAppInterface.AnonymousClass1)target, (String)argument);
                break;
            case 3:
                AIWebChatActivity.WebAppInterface.AnonymousClass1.handleCall((AIWebChatActivity.WebAppInterface.AnonymousClass1)target,(Call)argument);
                break;
            default:
                // Every opcode outside 0 to 3 treats target as the activity and argument as an
                // Exception.
                AIWebChatActivity.handleException((AIWebChatActivity)target, (Exception)argument);
        }
    }

    /**
     * Unlike the other runners, opcode comes first here, before target.
     */
    public ChatActivityTaskRunner(int opcode, Object target, Object argument)
    {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    public final int opcode;
    public final Object target;
    public final Object argument;
}
