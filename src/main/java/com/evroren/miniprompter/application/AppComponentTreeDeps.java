/*
 * Gives Hilt's annotation processor one record of everything it needs to build the app's component
 * tree: the root, the standard component and builder definitions, and the aggregated dependency
 * markers. The class has no members. Only the @ComponentTreeDeps annotation carries data, and it
 * is read at compile time rather than at run time. Each class named here is a marker for one
 * input, so the lists must match the markers present when the tree is built.
 */
package com.evroren.miniprompter.application;

import dagger.hilt.internal.aggregatedroot.codegen._com_evroren_miniprompter_application_AppContext;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;

import v4.AggregatedDeps01;
import v4.AggregatedDeps02;
import v4.AggregatedDeps03;
import v4.AggregatedDeps04;
import v4.AggregatedDeps05;
import v4.AggregatedDeps06;
import v4.AggregatedDeps07;
import v4.AggregatedDeps08;
import v4.AggregatedDeps09;
import v4.AggregatedDeps10;
import v4.AggregatedDeps11;
import v4.AggregatedDeps12;
import v4.AggregatedDeps13;
import v4.AggregatedDeps14;
import v4.AggregatedDeps15;
import v4.AggregatedDeps16;
import v4.AggregatedDeps17;
import v4.AggregatedDeps18;
import v4.AggregatedDeps19;
import v4.AggregatedDeps20;
import v4.AggregatedDeps21;
import v4.AggregatedDeps22;
import v4.AggregatedDeps23;
import v4.AggregatedDeps24;
import v4.AggregatedDeps25;

/**
 * rootDeps names the marker for AppContext as the single root, so this tree yields one
 * SingletonComponent for that application. defineComponentDeps holds fifteen markers: seven for
 * the Android component interfaces, seven for their builders and one for SingletonComponent.
 * Together they fix the parent and child shape seen in HiltComponents. aggregatedDeps lists
 * twenty-five further markers from package v4. Each adds its module or entry point to the
 * components it targets, so dropping an entry drops that contribution from the graph.
 */
@ComponentTreeDeps(
    rootDeps = _com_evroren_miniprompter_application_AppContext.class,
    defineComponentDeps = {
        _dagger_hilt_android_components_ActivityComponent.class,
        _dagger_hilt_android_components_ActivityRetainedComponent.class,
        _dagger_hilt_android_components_FragmentComponent.class,
        _dagger_hilt_android_components_ServiceComponent.class,
        _dagger_hilt_android_components_ViewComponent.class,
        _dagger_hilt_android_components_ViewModelComponent.class,
        _dagger_hilt_android_components_ViewWithFragmentComponent.class,
        _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
        _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
        _dagger_hilt_components_SingletonComponent.class
    },
    aggregatedDeps = {
        AggregatedDeps01.class,
        AggregatedDeps02.class,
        AggregatedDeps03.class,
        AggregatedDeps04.class,
        AggregatedDeps05.class,
        AggregatedDeps06.class,
        AggregatedDeps07.class,
        AggregatedDeps08.class,
        AggregatedDeps09.class,
        AggregatedDeps10.class,
        AggregatedDeps11.class,
        AggregatedDeps12.class,
        AggregatedDeps13.class,
        AggregatedDeps14.class,
        AggregatedDeps15.class,
        AggregatedDeps16.class,
        AggregatedDeps17.class,
        AggregatedDeps18.class,
        AggregatedDeps19.class,
        AggregatedDeps20.class,
        AggregatedDeps21.class,
        AggregatedDeps22.class,
        AggregatedDeps23.class,
        AggregatedDeps24.class,
        AggregatedDeps25.class
    }
)
public final class AppComponentTreeDeps {
}
