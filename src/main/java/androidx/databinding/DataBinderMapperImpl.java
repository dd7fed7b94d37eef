/*
 * Merges two layout mappers into the one lookup used at runtime, so the app's layouts and the
 * library's layouts resolve through a single object.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up for every data-binding layout: the app's own mapper, which
 * knows the app's layouts, merged with the one of the databinding-adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bf.babymarker.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
