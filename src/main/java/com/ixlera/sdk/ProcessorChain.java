/*
 * Builds an ordered list of startup tasks, each constructed with the SDK version, and runs them
 * one after another. initialize must be called before runAll, because the task list stays null
 * until then.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.List;

public class ProcessorChain {

    private List<SdkTask> processors;
    private int apiLevel;
    private int sdkVersion;

    public ProcessorChain( int apiLevel, int sdkVersion ){
        this.sdkVersion = sdkVersion;
        this.apiLevel = apiLevel;
    }


    private List<SdkTask> createProcessors(){
        List<SdkTask> taskList = new ArrayList<>();

        CredentialsInitializer credentialsInitializer = new CredentialsInitializer( sdkVersion );

        TokenRestorer tokenRestorer = new TokenRestorer( sdkVersion );

        TokenMigration tokenMigration = new TokenMigration( sdkVersion );

        EventsClearTask eventsClearTask = new EventsClearTask( sdkVersion );

        WorkPruner workPruner = new WorkPruner( sdkVersion );

        // Tasks run in insertion order: credentials, token restore, token migration, event
        // clearing, work pruning.
        taskList.add( credentialsInitializer );
        taskList.add( tokenRestorer );
        taskList.add( tokenMigration );
        taskList.add( eventsClearTask );
        taskList.add( workPruner );

        return taskList;
    }

    public boolean initialize(){
        processors = createProcessors();
        // Always true, since five tasks are added above.
        return !processors.isEmpty();
    }

    public void runAll(){
        for( SdkTask task : processors ){
            task.execute();
        }
    }

}
