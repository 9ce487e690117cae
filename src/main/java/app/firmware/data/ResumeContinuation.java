package app.firmware.data;

import coroutines.ContinuationStep;

public final class ResumeContinuation extends ContinuationStep {
    public Object result;
    public int resumeState;
    public FirmwareRepository owner;

    public final FirmwareRepository body;

    public ResumeContinuation(FirmwareRepository repository, ContinuationStep continuation) {
        super(continuation);
        this.body = repository;
    }

    /**
     * Sets the top bit of resumeState, keeps the lower bits, and then re-enters invoke(params) with
     * this step.
     */
    @Override
    public final Object invokeStep(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.body.invoke(null, this);
    }

}
