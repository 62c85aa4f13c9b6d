package net.landevex;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.net.HttpCall;

import runtime.AppRuntime;

import chain.InterceptorChain;

import intercept.Interceptor2;

public class InterceptorImpl implements Interceptor2 {

    @NonNull
    @Override
    public HttpCall.HttpResponse intercept(InterceptorChain chain) throws IOException {
        // Both strategy checks run before execute(), so anything they throw stops the request from
        // being sent.
        AppRuntime.getInstance().getStrategy().checkTask(chain.getTask());
        AppRuntime.getInstance().getStrategy().checkState();
        return chain.getConnection().execute();
    }
}
